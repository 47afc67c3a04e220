/*
 * A single instance holds the current serving order. updateOrder stores it, copies it into the
 * record cache and the order manager, then notifies listeners. faceVerifiedOrderId records which
 * order passed face verification.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.serving.OrderServingService
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The order being served, as the serving page last received it.
 */
class ServingOrderCache private constructor() {
    @Volatile
    var order: NOrderInfo? = null
        private set

    @Volatile
    var faceVerifiedOrderId: String? = null
        private set

    fun updateOrder(order: NOrderInfo) {
        val previous = this.order
        this.order = order
        ServingRecordCacheImpl.getInstance().cacheOrder(order)
        OrderServingService.getInstance().orderManager.addOrder(order.mOrderId, order)
        // Listeners fire on an id or status change: the first order always fires, and order X with
        // status 3 followed by X with status 3 again fires once.
        if (previous?.mOrderId != order.mOrderId || previous?.mStatus != order.mStatus) listeners.forEach { it(order) }
    }

    fun onFaceVerifySuccess() {
        // With no cached order this records null.
        faceVerifiedOrderId = order?.mOrderId
        SdkLogger.getInstance().log(TAG, "face verify passed, oid = $faceVerifiedOrderId")
    }

    /**
     * A copy-on-write list lets listeners add or remove themselves while they are being notified.
     */
    private val listeners = CopyOnWriteArrayList<(NOrderInfo) -> Unit>()

    /** Hears each order whose id or status differs from the one before it. */
    fun addOrderListener(listener: (NOrderInfo) -> Unit) = listeners.addIfAbsent(listener)

    fun removeOrderListener(listener: (NOrderInfo) -> Unit) = listeners.remove(listener)

    companion object {
        private const val TAG = "ServingOrderCache"
        private val instance = ServingOrderCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
