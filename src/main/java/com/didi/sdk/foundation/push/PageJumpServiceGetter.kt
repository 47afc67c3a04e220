/*
 * Forwards to PageJumpService.getInstance() with no caching, so each call reaches it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

internal object PageJumpServiceGetter {

    fun getPageJumpService(): PageJumpService {
        return PageJumpService.getInstance()
    }
}
