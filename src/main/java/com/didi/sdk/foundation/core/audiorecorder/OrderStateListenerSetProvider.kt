/*
 * Supplies empty, thread-safe sets of OrderOrStateChangedListener, and the object can be passed
 * wherever a () -> Set factory of that type is needed.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 业务 - 订单状态服务 的 订单状态的监听器集合 的工厂类
 */
internal object OrderStateListenerSetProvider : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
    /**
     * Delegates to createListenerSet, so each invocation yields a fresh set.
     */
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> = createListenerSet()

    /**
     * Adding a listener that is already present returns false and leaves the set unchanged, so a
     * repeated registration is visible to the caller.
     */
    fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener, Boolean>())


}
