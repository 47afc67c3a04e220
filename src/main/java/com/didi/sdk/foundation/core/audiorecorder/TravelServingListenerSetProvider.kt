/*
 * Supplies empty, thread-safe sets of TravelServingStateChangedListener, and the object doubles as
 * a no-argument factory function of that set type.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 业务 - 订单状态服务 的 行程状态改变的监听器集合 的工厂类
 */
internal object TravelServingListenerSetProvider : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
    /**
     * Forwards to createListenerSet, so calling the object and calling the method produce
     * equivalent, independent sets.
     */
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> = createListenerSet()

    /**
     * Backed by ConcurrentHashMap keys, so entries are unique by equals, null listeners are
     * rejected, and concurrent adds and removes need no outside locking.
     */
    fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener, Boolean>())


}
