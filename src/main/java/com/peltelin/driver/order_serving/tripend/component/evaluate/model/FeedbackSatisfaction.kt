/*
 * Title, replied flag and choices of the satisfaction prompt. EvaluateFeedbackFragment lists
 * contentEvaluateCollection in order and looks up the tapped index in it.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackSatisfaction(
    @SerializedName("title") val titleEvaluate: String?,
    @SerializedName("is_replied") val isReplied: Int,
    @SerializedName("content") val contentEvaluateCollection: List<ContentEvaluate>
) : Serializable
