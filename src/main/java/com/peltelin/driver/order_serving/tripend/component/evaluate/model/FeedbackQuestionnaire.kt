/*
 * A follow-up question with its possible answers. The answer status and each answer's chosen flag
 * are mutable, so code that holds the objects can mark them in place. Entries of answerList may be
 * null.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackQuestionnaire(
    @SerializedName("question_id") val questionId: String?,
    @SerializedName("question_body") val questionBody: String?,
    @SerializedName("question_stage") val questionStage: Int,
    @SerializedName("answer_status") var questionAnswerStatus: Int,
    @SerializedName("answer_list") val answerList: List<Answer?>
) : Serializable {

    class Answer(
        @SerializedName("answer_state") val answerState: Int,
        @SerializedName("answer_text") val answerText: String?,
        @SerializedName("is_chosen") var answerIsChosen: Int
    ) : Serializable
}
