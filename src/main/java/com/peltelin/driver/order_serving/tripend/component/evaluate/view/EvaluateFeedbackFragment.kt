/*
 * Shows the satisfaction choices as a dialog list built from the Bundle arguments and submits the
 * tapped choice for the order. The listener set through setSubCommitListener is read when the
 * server responds, not when the dialog is built, so the most recently set listener is the one
 * notified.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.tripend.component.evaluate.appcontext.FeedbackQuestionSubmitter
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

/**
 * Lists the satisfaction choices; picking one submits it.
 */
class EvaluateFeedbackFragment : DialogFragment() {
    private var listener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no arguments or if the key holds no FeedbackSatisfaction.
        val satisfaction = requireArguments().getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val choices = satisfaction.contentEvaluateCollection
        // The labels follow the order of the choices, so which indexes straight back into choices.
        // Tapping an item also dismisses the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(satisfaction.titleEvaluate)
            .setItems(choices.map { it.iconText }.toTypedArray()) { _, which ->
                FeedbackQuestionSubmitter().submitSatisfaction(requireArguments().getString("order_id"), choices[which].stateEvaluate,
                    object : NetRequestCallback<BaseNetResponse> {
                        // Only a response notifies the listener; an error leaves it uncalled.
                        override fun onReceiveResponse(errno: String?, response: BaseNetResponse?) {
                            listener?.onSubmitCommit()
                        }

                        override fun onReceiveError(errno: String?, response: BaseNetResponse?) {}
                    })
            }
            .create()
    }
}
