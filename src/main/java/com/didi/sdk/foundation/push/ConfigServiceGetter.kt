/*
 * Forwards to ConfigService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

internal object ConfigServiceGetter {

    fun getConfigService(): ConfigService {
        return ConfigService.getInstance()
    }
}
