/*
 * Groups the outside dependencies the speech module needs as static calls: the app context,
 * login-state listeners and logging. Each call forwards directly to the ContextProviderService,
 * DriverInfoService or SdkLogger singleton.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.SdkLogger

/**
 * 描述：语音模块需要的外部依赖接口
 */
class SpiDepsApi {

    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)
        }

        @JvmOverloads
        @JvmStatic
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            SdkLogger.getInstance().debug(msg, throwable)
        }

        @JvmOverloads
        @JvmStatic
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Same as logDebug, but at warning level.
            SdkLogger.getInstance().warn(msg, throwable)
        }

    }
}
