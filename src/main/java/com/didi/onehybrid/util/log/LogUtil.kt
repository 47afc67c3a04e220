/*
 * Forwards tagged messages to SdkLogger at debug level.
 */
package com.didi.onehybrid.util.log

import com.didi.sdk.business.api.SdkLogger

object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String) {
        SdkLogger.getInstance().d(tag, msg)
    }
}
