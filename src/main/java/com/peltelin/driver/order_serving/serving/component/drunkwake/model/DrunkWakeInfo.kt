/*
 * Network response model whose optional data carries a single nullable title.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

class DrunkWakeInfo(@SerializedName("data") val data: Data?) : BaseNetResponse() {
    class Data(@SerializedName("title") val title: String?)
}
