/*
 * Network response read by Gson; the optional "data" object maps to Data, with a status code, a
 * toast text and a title.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DBanResponse(@SerializedName("data")val data: Data?): BaseNetResponse() {
    /**
     * Data implements Serializable, so its instances can go through Java serialization.
     */
    class Data(@SerializedName("status") val status: Int,
               @SerializedName("toast_text") val toastText: String,
               @SerializedName("has_baned_title") val hasBanedTitle: String) : Serializable
}
