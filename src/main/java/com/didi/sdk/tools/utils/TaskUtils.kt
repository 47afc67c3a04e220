package com.didi.sdk.tools.utils

object TaskUtils {
    @JvmStatic
    fun execute(task: Runnable) = ThreadHelper.execute(task)
}
