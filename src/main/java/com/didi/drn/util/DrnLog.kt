/*
 * Gives DRN code one shared DrnLogger whose messages go to SdkLogger at info level under the tag
 * DRN.
 */
package com.didi.drn.util

import com.didi.drn.appcontext.logger.DrnLogger
import com.didi.sdk.business.api.SdkLogger

object DrnLog {
    const val TAG = "DRN"

    @JvmStatic
    val logger: DrnLogger = object : DrnLogger {
        override fun log(msg: String) {
            SdkLogger.getInstance().info(TAG, msg)
        }
    }
}
