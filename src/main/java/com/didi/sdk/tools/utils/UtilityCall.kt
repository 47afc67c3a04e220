/*
 * Forwards to TaskHandler; a zero delay still queues the task behind the main thread's current
 * message, even when called from the main thread.
 */
package com.didi.sdk.tools.utils

/**
 * Runs tasks on the main thread.
 */
object UtilityCall {

    @JvmStatic
    fun post(task: Runnable) = TaskHandler.postDelayed(task, 0)

    @JvmStatic
    fun post(task: Runnable, delayMillis: Long) = TaskHandler.postDelayed(task, delayMillis)

    @JvmStatic
    fun cancel(task: Runnable) = TaskHandler.removeCallbacks(task)
}
