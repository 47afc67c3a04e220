/*
 * Sets Prism's package name and the environment's Omega host, then initializes it, so both values
 * are in place before init runs.
 */
package com.peltelin.driver.app.third.prism

import android.app.Application
import com.didi.sdk.business.api.BusinessEnv
import com.xiaojuchefu.prism.tool.Prism

/**
 * Prism 初始化。
 */
object PrismInitHelper {

    @JvmStatic
    fun init(app: Application) {
        Prism.setPackageName(app.packageName)
        Prism.setOmegaHost(BusinessEnv.getInstance().getOmegaHost())
        Prism.init(app)
    }
}
