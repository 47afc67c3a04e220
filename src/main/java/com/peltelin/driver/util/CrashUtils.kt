/*
 * Formats a crash report: the package name and version on one line, followed by the full stack
 * trace.
 */
package com.peltelin.driver.util

import android.content.Context
import android.util.Log

object CrashUtils {

    /** The crash report: package, version and the stack trace. */
    @JvmStatic
    fun createCrashMessage(context: Context, throwable: Throwable): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // A null versionName prints as the text null.
        return "${context.packageName} ${info.versionName}\n${Log.getStackTraceString(throwable)}"
    }
}
