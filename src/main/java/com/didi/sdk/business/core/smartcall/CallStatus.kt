/*
 * Call states whose int values SmartCallManager uploads.
 */
package com.didi.sdk.business.core.smartcall

object CallStatus {
    enum class Status(val value: Int) {
        CALLING(1),
        CALL_FAILED(2),
        NO_PERMISSION(3)
    }
}
