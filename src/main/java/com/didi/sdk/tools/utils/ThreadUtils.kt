package com.didi.sdk.tools.utils

object ThreadUtils {
    @JvmStatic
    fun runInBackground(task: Runnable) = ThreadHelper.execute(task)
}
