/*
 * A singleton that turns a FaceVerifyInterceptModel into a modal dialog on the top activity,
 * showing the intercept's title and content. The button pressed is reported to the model's
 * callback as true or false.
 */
package com.didi.sdk.business.core.carstatus.api

import android.app.AlertDialog
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.core.carstatus.api.model.FaceVerifyInterceptModel
import com.peltelin.driver.R

/**
 * Shows an intercept over the activity in front. The face verification SDK is not part of this
 * build: confirming the intercept dialog stands in for a passed verification, cancelling for a
 * failed one.
 */
class CarStatusInterceptManager private constructor() {

    fun intercept(model: FaceVerifyInterceptModel) {
        // With no activity in front, nothing is shown and the callback is never called.
        val activity = ActivityService.getInstance().topActivity ?: return
        // The dialog is not cancelable, so back presses and outside taps cannot close it without a
        // result. A null callback makes either button just close the dialog.
        AlertDialog.Builder(activity)
            .setTitle(model.intercept.title)
            .setMessage(model.intercept.content)
            .setCancelable(false)
            .setPositiveButton(R.string.hh_intercept_face_verify) { _, _ -> model.callback?.onResult(true) }
            .setNegativeButton(R.string.hh_intercept_cancel) { _, _ -> model.callback?.onResult(false) }
            .show()
    }

    companion object {
        private val instance = CarStatusInterceptManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
