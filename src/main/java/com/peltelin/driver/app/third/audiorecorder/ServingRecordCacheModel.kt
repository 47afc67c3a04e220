/*
 * Holds an order and its prolonged recording duration as a serializable cache entry, with update
 * methods that report whether the new value differs from the stored one.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel(@Volatile var orderInfo: NOrderInfo, @Volatile var prolongedDuration: Long) : Serializable {

    /**
     * 更新录音时长
     * @param duration 录音时长
     * @return 是否有变化
     */
    fun updateDuration(duration: Long): Boolean {
        // The comparison runs before assignment, so 30 then 45 returns true, and 45 again returns
        // false.
        val hasChanged = prolongedDuration != duration
        prolongedDuration = duration
        return hasChanged
    }

    /**
     * 更新录音订单信息
     * @param info 录音订单实体
     * @return 录音订单响应是否变化
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        // The comparison runs before the copies below, so the result reflects the state before
        // this update.
        val hasChanged = orderInfo.getRecordState() != info.getRecordState()
        // The flag is copied only when the cached order already has record info.
        orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        orderInfo.mStatus = info.mStatus
        return hasChanged
    }
}
