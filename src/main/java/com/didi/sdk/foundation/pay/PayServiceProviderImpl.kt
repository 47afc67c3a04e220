package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the listeners that hear the pay result of an order.
 */
class PayServiceProviderImpl {
    fun interface PayResultListener {
        fun onPayResult(oid: String, success: Boolean, msg: String)
    }

    companion object {
        @JvmStatic
        val listeners = CopyOnWriteArraySet<PayResultListener>()
    }
}
