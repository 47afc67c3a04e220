/*
 * Thin static helpers over the app's service singletons for the context, the top activity and
 * debug logging.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.SdkLogger

object AppHelper {
    @JvmStatic
    fun getAppContext(): Context = SpiDepsApi.getAppContext()

    @JvmStatic
    fun getTopActivity(): Activity? = ActivityService.getInstance().topActivity

    @JvmStatic
    @JvmOverloads
    fun logDebug(msg: String?, throwable: Throwable? = null) {
        // Appends the throwable's toString after a space: logDebug("fail", IOException("x")) logs
        // "fail java.io.IOException: x", and a null msg prints as "null".
        SdkLogger.getInstance().debug(msg + (throwable?.let { " $it" } ?: ""))
    }
}
