package com.didi.sdk.tools.utils

object ThreadHelper {
    @JvmStatic
    fun execute(task: Runnable) = ThreadUtils.runInBackground(task)
}
