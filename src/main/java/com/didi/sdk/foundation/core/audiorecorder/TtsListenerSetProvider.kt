/*
 * Supplies empty, thread-safe sets of TtsListener, either by invoking the object or by calling
 * createListenerSet.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 业务 - Tts服务 的 监听器集合 的工厂类
 */
internal object TtsListenerSetProvider : () -> Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {

    /**
     * Delegates, so each call returns a distinct empty set and nothing is cached.
     */
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> = createListenerSet()

    /**
     * The set has no fixed order, so listeners are not notified in registration order when it is
     * iterated.
     */
    fun createListenerSet(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener, Boolean>())

}
