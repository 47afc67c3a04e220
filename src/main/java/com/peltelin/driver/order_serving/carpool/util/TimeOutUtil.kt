/*
 * Runs a 30-second timeout on the main looper for a network request. startTimer clears the flag,
 * stores the callback and posts one Runnable, and stopTimer cancels it. If the Runnable fires, the
 * stored callback gets an error response with code 9000 and then longTimeOut becomes true.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper

import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

/**
 *
 * 功能描述：请求超时计时器
 */
class TimeOutUtil {

    private val mHandler: Handler
    private val mAction: Runnable
    //是否超时（超时时发送本地错误码）
    var longTimeOut: Boolean = false
        private set

    private var mCallBack: NetRequestCallback<*>? = null

    init {
        mHandler = Handler(Looper.getMainLooper())
        // One Runnable instance is kept so that removeCallbacks in stopTimer can find and cancel
        // exactly it.
        mAction = Runnable { handleTimeout(this) }
    }

    /**
     * 开始超时计时
     */
    fun startTimer(callback: NetRequestCallback<*>) {
        longTimeOut = false
        this.mCallBack = callback
        mHandler.postDelayed(mAction, DELAY_TIME)
        SdkLogger.getInstance().log("TimeOutUtil startTimer() --- mLongTimeOut = " + longTimeOut)
    }

    /**
     * 停止超时计时
     */
    fun stopTimer() {
        // Removes every pending post of mAction, including any queued by repeated startTimer
        // calls.
        mHandler.removeCallbacks(mAction)
        SdkLogger.getInstance().log("TimeOutUtil stopTimer() --- ")
    }

    /**
     * 发送错误码
     */
    private fun handleTimeout(timer: TimeOutUtil) {
        val response = BaseNetResponse(IS_LONG_TIME_OUT_ERROR_NO,
                DriverApp.getContext().resources.getString(R.string.driver_sdk_network_timeout_error))
        if (mCallBack != null) {
            mCallBack!!.onReceiveError(null, response)
        }
        // The flag is set after the callback returns, so inside onReceiveError longTimeOut still
        // reads false.
        timer.longTimeOut = true
        SdkLogger.getInstance().log("TimeOutUtil RUN --- time out error mLongTimeOut = " + timer.longTimeOut)
    }

    companion object {

        /**
         * 网络超时 30s
         */
        const val DELAY_TIME: Long = 30000
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
    }
}
