/*
 * Holds the broad-order cache expiry in seconds, read from the "kfdriver_broadorder_cache" toggle
 * config and re-read whenever that toggle's listener fires.
 */
package com.didi.sdk.business.core.broadorder.cacheapollo

import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {

    private const val TAG = "BroadCacheApollo"
    private const val MAX_ORDER_LIFE_SECOND = 3600

    private var cacheExpireTimeSecond = 0

    init {
        val toggle = ToggleService.instance().toggle("kfdriver_broadorder_cache") {
            refreshConfig(it)
        }
        // Reads the current config once during object initialization.
        refreshConfig(toggle)
    }

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // The 1000L literal makes the multiplication Long, so the default 3600 gives 3,600,000 ms.
        return cacheExpireTimeSecond * 1000L
    }

    private fun refreshConfig(toggle: IToggle) {
        // Falls back to 3600 seconds when the config lacks this key.
        cacheExpireTimeSecond = toggle.config().getInt("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        SdkLogger.instance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
