/*
 * Forwards to LocationService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

internal object LocationServiceGetter {

    fun getLocationService(): LocationService {
        return LocationService.getInstance()
    }
}
