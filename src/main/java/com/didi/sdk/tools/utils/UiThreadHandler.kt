package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

object UiThreadHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) = handler.postDelayed(runnable, delayMillis)
}
