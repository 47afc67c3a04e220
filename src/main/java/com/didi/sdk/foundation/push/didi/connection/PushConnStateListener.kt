/*
 * Groups the nested Callback, whose onError reports failure with an Int code.
 */
package com.didi.sdk.foundation.push.didi.connection

interface PushConnStateListener {
    /**
     * Result of re-sending the push ticket after a kick-off error.
     */
    interface Callback {
        fun onSuccess()

        fun onError(code: Int)
    }
}
