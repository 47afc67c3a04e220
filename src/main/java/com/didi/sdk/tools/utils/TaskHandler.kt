/*
 * All callers share one Handler on the main looper, so removeCallbacks drops every pending post of
 * that same Runnable instance.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * Delayed tasks on the main thread.
 */
object TaskHandler {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
