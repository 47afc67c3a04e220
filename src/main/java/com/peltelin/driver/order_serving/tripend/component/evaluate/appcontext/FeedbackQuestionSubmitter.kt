/*
 * Posts trip-end feedback to the server, either one questionnaire answer or one overall
 * satisfaction state for an order. Each call builds a fresh POST request and returns at once, and
 * the outcome arrives only through the callback passed in.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.appcontext

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType

class FeedbackQuestionSubmitter {
    /**
     * Sends the question's own id, body and stage together with the chosen answer's state and
     * text, so every submission carries the full question it answers.
     */
    fun submit(
        oid: String, questionId: String?, questionBody: String?, questionStage: Int,
        answerState: Int, answerText: String?, callback: NetRequestCallback<BaseNetResponse>
    ) {
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.getInstance().getBaseUrl())
            .api("dSubmitFeedbackQuestion")
            .requestType(NetRequestType.POST)
            .param("oid", oid)
            .param("question_id", questionId)
            .param("question_body", questionBody)
            .param("question_stage", questionStage)
            .param("answer_state", answerState)
            .param("answer_text", answerText)
            .build()
        NetClient.getInstance().sendRequest(request, callback)
    }

    /**
     * Both evaluation dialogs call this, and oid is null when the dialog's arguments hold no order
     * id.
     */
    fun submitSatisfaction(oid: String?, state: Int, callback: NetRequestCallback<BaseNetResponse>) {
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.getInstance().getBaseUrl())
            .api("dSubmitSatisfaction")
            .requestType(NetRequestType.POST)
            .param("oid", oid)
            .param("state", state)
            .build()
        NetClient.getInstance().sendRequest(request, callback)
    }
}
