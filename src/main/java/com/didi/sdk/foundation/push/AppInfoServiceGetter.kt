/*
 * Forwards to AppInfoService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

internal object AppInfoServiceGetter {

    fun getAppInfoService(): AppInfoService {
        return AppInfoService.getInstance()
    }
}
