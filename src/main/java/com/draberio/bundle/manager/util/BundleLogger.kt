/*
 * Sends bundle manager debug and error lines to the shared SDK logger under the core package's
 * TAG.
 */
package com.draberio.bundle.manager.util

import com.didi.sdk.business.api.SdkLogger
import com.draberio.bundle.manager.core.TAG

internal object BundleLogger {
    fun d(msg: String) = SdkLogger.getInstance().d(TAG, msg)

    fun e(msg: String) = SdkLogger.getInstance().error(TAG, msg)
}
