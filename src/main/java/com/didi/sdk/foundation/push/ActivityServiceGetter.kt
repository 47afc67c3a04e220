/*
 * Forwards to ActivityService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

internal object ActivityServiceGetter {

    fun getActivityService(): ActivityService {
        return ActivityService.getInstance()
    }
}
