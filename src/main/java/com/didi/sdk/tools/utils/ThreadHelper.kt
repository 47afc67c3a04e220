/*
 * Hands tasks to one cached pool that grows with demand and reuses idle threads.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Executors

/**
 * Runs work off the calling thread, on a shared pool.
 */
object ThreadHelper {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
