/*
 * Debounces calls for the whole process: one shared timestamp, read and written under the object's
 * lock, decides whether a call comes too soon.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

object FastClickUtils {
    private const val INTERVAL = 500L
    private var lastClickTime = Long.MIN_VALUE

    /**
     * True when called again within 500 ms of the last call that was let through.
     */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // On the first call, now minus Long.MIN_VALUE overflows to a negative number, which is
        // outside 0 until 500, so the call passes and its time is recorded.
        if (now - lastClickTime in 0 until INTERVAL) return true
        lastClickTime = now
        return false
    }
}
