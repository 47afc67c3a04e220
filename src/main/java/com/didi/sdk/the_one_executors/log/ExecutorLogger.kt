/*
 * Sends debug and error lines to the shared SDK logger, all under one fixed tag.
 */
package com.didi.sdk.the_one_executors.log

import com.didi.sdk.business.api.SdkLogger

object ExecutorLogger {
    private const val TAG = "TheOneExecutors"

    fun d(msg: String) = SdkLogger.getInstance().d(TAG, msg)

    fun e(msg: String) = SdkLogger.getInstance().error(TAG, msg)
}
