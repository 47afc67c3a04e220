/*
 * Trip-end evaluation payload: the satisfaction block, a change text and an optional questionnaire
 * list. Every nested type must stay Serializable, or putting it in a Bundle fails.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EvaluateInfo(
    @SerializedName("feedback_satisfaction") val feedbackSatisfaction: FeedbackSatisfaction,
    @SerializedName("feedback_change_text") val feedbackChangeText: String?,
    @SerializedName("feedback_questionnaire_list") val feedbackQuestionnaireList: List<FeedbackQuestionnaire>?
) : Serializable
