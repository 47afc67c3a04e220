/*
 * Network response model for the trip detail; its optional data holds only the optional evaluate
 * info.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

class NTripDetailResponse(@SerializedName("data") val data: Data?) : BaseNetResponse() {
    class Data(@SerializedName("evaluate_info") val evaluateInfo: EvaluateInfo?)
}
