package com.didi.sdk.tools.utils

object TaskUtils {
    @JvmStatic
    fun execute(task: Runnable) = ThreadUtils.runInBackground(task)
}
