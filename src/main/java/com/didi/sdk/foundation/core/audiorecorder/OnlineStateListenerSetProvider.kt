/*
 * Supplies empty, thread-safe sets of OnlineStateChangedListener, either through createListenerSet
 * or by calling the object as a no-argument function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 业务 - 在线状态服务 的 监听器集合 的工厂类
 */
internal object OnlineStateListenerSetProvider : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
    /**
     * Delegates, so every caller gets its own set rather than one shared instance.
     */
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> = createListenerSet()

    /**
     * Iteration is weakly consistent: a loop over the set may or may not see listeners added or
     * removed while it runs, and it does not fail.
     */
    fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener, Boolean>())

}
