package com.didi.sdk.tools.utils

object UiThreadHandler {
    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) = com.didi.sdk.util.UiThreadHandler.postDelayed(runnable, delayMillis)
}
