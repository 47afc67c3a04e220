/*
 * Runs repeating tasks at a fixed rate on one shared daemon thread, so tasks wait behind each
 * other and never keep the process alive; stop a task through its returned future.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object ScheduleTimer {
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "ScheduleTimer").apply { isDaemon = true } }

    @JvmStatic
    fun schedule(task: Runnable, initialDelayMillis: Long, periodMillis: Long): ScheduledFuture<*> =
        executor.scheduleAtFixedRate(task, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS)
}
