/*
 * Brings the app's task back to the foreground. The public entry point checks foreground state
 * through AppStateUtil and only then delegates to the context overload. Both overloads take the
 * top activity from AppHelper, look up ActivityManager and move that activity's task to the front.
 * Any exception from the lookup or the move is logged, not rethrown. The two overloads differ only
 * in which context they use and in logging: one logs errors through SdkLogger, the other logs
 * debug messages through AppHelper.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.tools.utils.AppStateUtil

/**
 * 描述：App工具
 */
class AppUtil {

    companion object {
        /**
         * to bring the app to the top.
         */
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = AppHelper.getAppContext()
            // The move happens only when the app is not already in the foreground; otherwise the
            // call does nothing.
            if (!AppStateUtil.ForegroundChecker.isAppForeground(context)) {
                bringActivityToFront(context)
            }
        }

        /**
         * to bring the activity to the top.
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            // The task to raise comes from the top activity, so with no tracked activity there is
            // no task id and the call stops here.
            val activity = AppHelper.getTopActivity()
            if (activity == null) {
                SdkLogger.getInstance().error("bringActivityToFront fail")
                return
            }
            try {
                // The lookup always uses the application context, whichever context was passed in.
                val am = com.peltelin.driver.util.SystemServiceUtil.getSystemService(context.applicationContext, Context.ACTIVITY_SERVICE)
                        as ActivityManager
                // MOVE_TASK_WITH_HOME also places the home activity behind the task, so going back
                // from it lands on the home screen.
                am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                SdkLogger.getInstance().error("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        /**
         * to bring the activity to the top.
         */
        @JvmStatic
        fun bringActivityToFront() {
            val activity = AppHelper.getTopActivity()
            if (activity == null) {
                AppHelper.logDebug("bringActivityToFront fail")
                return
            }
            try {
                val context = AppHelper.getAppContext()
                val am = com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE)
                        as ActivityManager
                am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppHelper.logDebug( "AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
