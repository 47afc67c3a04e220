package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigProvider
import com.didi.sdk.business.api.SdkLogger
import com.peltelin.driver.util.CrashUtils

/**
 * Crash and diagnostic logging SDK initialization.
 *
 * Uses the [LogConfig] returned by [LogConfigProvider] when there is one.
 * Otherwise builds a config from [AppInfoService] and [DriverInfoService].
 */
object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val external = LogConfigProvider.instance().getLogConfig(app)
        // A provided config replaces the built one entirely; the early return means the app key,
        // driver fields and crash handler below are not applied.
        if (external != null) {
            SdkLogger.instance().setConfig(external)
            return
        }

        // A missing phone or user id becomes an empty string rather than null.
        val config = LogConfig.Builder()
            .context(app)
            .appKey(AppInfoService.instance().appKey())
            .url("https://crash-collector.example/")
            .phone(DriverInfoService.instance().phone().orEmpty())
            .userId(DriverInfoService.instance().userId().orEmpty())
            .crashHandler { CrashUtils.createCrashMessage(app, it) }
            .build()
        SdkLogger.instance().setConfig(config)
    }
}
