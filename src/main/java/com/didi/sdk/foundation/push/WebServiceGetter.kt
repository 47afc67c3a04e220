/*
 * Forwards to WebService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

internal object WebServiceGetter {

    fun getWebService(): WebService {
        return WebService.getInstance()
    }
}
