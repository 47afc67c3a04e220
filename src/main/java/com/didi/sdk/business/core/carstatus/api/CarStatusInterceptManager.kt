package com.didi.sdk.business.core.carstatus.api

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.core.carstatus.api.model.FaceVerifyInterceptModel
import com.peltelin.driver.R

/**
 * Shows an intercept over the activity in front. The face verification SDK is not part of this
 * build: confirming the intercept dialog stands in for a passed verification, cancelling for a
 * failed one.
 */
class CarStatusInterceptManager private constructor() : Application.ActivityLifecycleCallbacks {
    private var topActivity: Activity? = null

    fun init(app: Application) = app.registerActivityLifecycleCallbacks(this)

    fun intercept(model: FaceVerifyInterceptModel) {
        val activity = topActivity ?: return
        AlertDialog.Builder(activity)
            .setTitle(model.intercept.title)
            .setMessage(model.intercept.content)
            .setCancelable(false)
            .setPositiveButton(R.string.hh_intercept_face_verify) { _, _ -> model.callback?.onResult(true) }
            .setNegativeButton(R.string.hh_intercept_cancel) { _, _ -> model.callback?.onResult(false) }
            .show()
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (topActivity === activity) topActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = CarStatusInterceptManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
