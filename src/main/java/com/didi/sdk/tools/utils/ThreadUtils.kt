package com.didi.sdk.tools.utils

import java.util.concurrent.Executors

object ThreadUtils {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun runInBackground(task: Runnable) {
        executor.execute(task)
    }
}
