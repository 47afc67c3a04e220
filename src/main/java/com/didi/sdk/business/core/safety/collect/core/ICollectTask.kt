/*
 * Start/stop contract for collection tasks; AbsTimeoutCollectTask calls stopCollect on logout.
 */
package com.didi.sdk.business.core.safety.collect.core

interface ICollectTask {
    fun startCollect()
    fun stopCollect()
}
