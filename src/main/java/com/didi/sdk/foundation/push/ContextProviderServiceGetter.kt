/*
 * Forwards to ContextProviderService.getInstance() with no caching, so each call reaches that
 * method.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

internal object ContextProviderServiceGetter {

    fun getContextProviderService(): ContextProviderService {
        return ContextProviderService.getInstance()
    }
}
