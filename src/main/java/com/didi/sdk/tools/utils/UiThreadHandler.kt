package com.didi.sdk.tools.utils

object UiThreadHandler {
    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) = TaskHandler.postDelayed(runnable, delayMillis)
}
