/*
 * Forwards to RequestEnvService.getInstance() with no caching, so every call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

internal object RequestEnvServiceGetter {

    fun getRequestEnvService(): RequestEnvService {
        return RequestEnvService.getInstance()
    }
}
