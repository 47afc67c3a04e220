/*
 * Forwards to AppStateService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

internal object AppStateServiceGetter {

    fun getAppStateService(): AppStateService {
        return AppStateService.getInstance()
    }
}
