/*
 * Keeps one record model per order id. cacheOrder creates or updates the model with each served
 * order, and updateRecordFlag pushes a new flag into an existing one.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import com.didi.sdk.business.api.SdkLogger
import com.peltelin.driver.app.third.audiorecorder.ServingRecordCacheModel
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Recording state of the orders being served, by order id.
 */
class ServingRecordCacheImpl private constructor() {
    private val cache = ConcurrentHashMap<String, ServingRecordCacheModel>()

    fun cacheOrder(order: NOrderInfo) {
        // A new model starts with 0 and is then updated with the same order, so every call updates
        // the model, including the first.
        cache.getOrPut(order.mOrderId) { ServingRecordCacheModel(order, 0) }.updateRecordOrderInfo(order)
    }

    fun getRecordModel(orderId: String?): ServingRecordCacheModel? = orderId?.let { cache[it] }

    fun updateRecordFlag(orderId: String?, flag: Int?): Boolean {
        // A null or unknown id changes nothing and returns false.
        val model = getRecordModel(orderId) ?: return false
        // The update carries only the new flag and the model's current status; its other fields
        // keep their defaults.
        val info = NOrderInfo().apply {
            mRecordInfo = NOrderInfo.RecordInfo(flag)
            mStatus = model.orderInfo.mStatus
        }
        val changed = model.updateRecordOrderInfo(info)
        SdkLogger.getInstance().log(TAG, "order $orderId record flag = $flag, changed = $changed")
        return changed
    }

    companion object {
        private const val TAG = "ServingRecordCacheImpl"
        private val instance = ServingRecordCacheImpl()

        @JvmStatic
        fun getInstance() = instance
    }
}
