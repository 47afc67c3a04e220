/*
 * Forwards to DriverInfoService.getInstance() with no caching, so every call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

internal object DriverInfoServiceGetter {

    fun getDriverInfoService(): DriverInfoService {
        return DriverInfoService.getInstance()
    }
}
