/*
 * Registers the toast manager with the application and a fixed gravity setting, and builds a fresh
 * config each time init is called.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.api.toast.config.ToastConfig

/**
 * Toast 组件初始化。
 */
object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastManager.getInstance().register(
            ToastConfig.Builder()
                .setApplication(app)
                .setGravity(2)
                .build()
        )
    }
}
