package com.didi.sdk.business.core.safety.collect.core

import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.tools.utils.TaskHandler

abstract class AbsTimeoutCollectTask(private val timeoutMills: Long) : DriverInfoServiceProvider.LoginStateChangedListener,
    ICollectTask {

    /**
     * Kept as one instance so removeTimeout() can cancel exactly the callback that startCollect()
     * posted.
     */
    private val mTimeoutBlock = Runnable { onTimeout() }

    // Schedules onTimeout() to run once timeoutMills have passed.
    override fun startCollect() {
        TaskHandler.postDelayed(mTimeoutBlock, timeoutMills)
    }

    fun removeTimeout() {
        TaskHandler.removeCallbacks(mTimeoutBlock)
    }

    abstract fun onTimeout()

    // Collection stops as soon as the user logs out.
    override fun onLoginStateChanged(isLogin: Boolean) {
        // Logging in does not restart collection.
        if (!isLogin) {
            stopCollect()
        }
    }
}
