/*
 * Shows one satisfaction choice taken from the arguments. When is_evaluated equals 1 it only
 * explains the choice; otherwise it offers submit and cancel buttons. The dismiss callback
 * normally runs in onDismiss, but submitting moves it to the server response instead.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.appcontext.FeedbackQuestionSubmitter
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate

/**
 * One satisfaction choice: submitted on confirm when not yet evaluated, else shown with its
 * explanation.
 */
class EvaluateResultFragment : DialogFragment() {
    private var onDismiss: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val builder = AlertDialog.Builder(requireContext()).setTitle(content.iconText)
        // A missing is_evaluated key reads as 0, which opens the submit form.
        if (args.getInt("is_evaluated") == 1) {
            builder.setMessage(content.explainText).setPositiveButton(R.string.hh_evaluate_known, null)
        } else {
            builder.setPositiveButton(R.string.hh_evaluate_submit) { _, _ ->
                val reload = onDismiss
                // Cleared before the dialog closes, so onDismiss finds null and does not run the
                // callback. Cancel therefore runs it when the dialog is dismissed, while submit
                // runs it only when the response arrives and never on an error.
                onDismiss = null
                FeedbackQuestionSubmitter().submitSatisfaction(args.getString("order_id"), content.stateEvaluate,
                    object : NetRequestCallback<BaseNetResponse> {
                        override fun onReceiveResponse(errno: String?, response: BaseNetResponse?) {
                            reload?.invoke()
                        }

                        override fun onReceiveError(errno: String?, response: BaseNetResponse?) {}
                    })
            }.setNegativeButton(R.string.hh_intercept_cancel, null)
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after cancel, after the known button or after back.
        onDismiss?.invoke()
    }
}
