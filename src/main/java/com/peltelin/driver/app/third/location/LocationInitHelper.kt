/*
 * Registers a location SDK with the city-info service so the driver's city can be refreshed
 * through a reverse-geocode path on the business host. The SDK config reads the online and serving
 * state each time it is asked, and always returns one shared provider. That provider reads its
 * interval and retry values from a remote toggle on every call, and falls back to defaults when
 * the toggle is off.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LocationSdk
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.serving.ServingConfig
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.TimeUtil

object LocationInitHelper {

    private const val DRIVER_UPDATE_CITY_ID_CONFIG: String = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL: String = "time_interval"
    private const val PARAM_RETRY_COUNT: String = "retry_count"
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL: Int = 20
    private const val DEFAULT_MAX_RETRY_COUNT: Int = 3

    /**
     * A single provider is reused by every config that init builds. Its getters call the toggle
     * readers below on each request, so a toggle change takes effect without registering again.
     */
    private val mCityUpdateProvider = object : LocationSdk.Config.Provider {
        override fun getBaseUrl(): String {
            return BusinessEnv.getInstance().getHost()
        }

        override fun getPath(): String {
            return "dGeoReverse/index"
        }

        override fun getInterval(): Long {
            // The millisecond value from getUpdateCityInterval goes through TimeUtil rather than
            // being returned directly.
            return TimeUtil.getInterval(getUpdateCityInterval())
        }

        override fun getRetryCount(): Int {
            return getMaxRetryGeoCount()
        }

        // Caching is switched off for this provider.
        override fun isCacheEnabled(): Boolean {
            return false
        }
    }

    @JvmStatic
    fun init(app: Application) {
        // Each call builds and registers a new SDK instance.
        CityInfo.getInstance().register(
            LocationSdk.Builder()
                .setContext(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setBizType("gs")
                .setEncrypt(true)
                .setKey("driver_key")
                .setConfig(object : LocationSdk.Config {
                    // The online and serving flags are read when queried, not captured when init
                    // runs.
                    override fun isOnline(): Boolean = OnlineStateManager.getInstance().isOnline()
                    override fun isServingEnabled(): Boolean = ServingConfig.getInstance().isEnabled()
                    override fun getProvider(): LocationSdk.Config.Provider = mCityUpdateProvider
                })
                .build()
        )
    }

    /** 城市 ID 更新间隔（毫秒），配置值以分钟为单位 */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        // With the toggle disabled, the 20-minute default gives 20 * 60 * 1000 = 1,200,000 ms.
        // With it enabled but the param missing, the result is also 20 minutes. A param of 5 gives
        // 300,000 ms.
        val toggle = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!toggle.isEnable()) {
            return DEFAULT_CITY_ID_UPDATE_INTERVAL * 60 * 1000L
        } else {
            return toggle.params.getInt(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL) * (60 * 1000L)
        }
    }

    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        // This reads the same toggle as the interval. The count is 3 when the toggle is disabled
        // or lacks the retry param.
        val toggle = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!toggle.isEnable()) {
            return DEFAULT_MAX_RETRY_COUNT
        } else {
            return toggle.params.getInt(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
        }
    }
}
