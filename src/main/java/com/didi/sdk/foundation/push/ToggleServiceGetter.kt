/*
 * Forwards to ToggleService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

internal object ToggleServiceGetter {

    fun getToggleService(): ToggleService {
        return ToggleService.getInstance()
    }
}
