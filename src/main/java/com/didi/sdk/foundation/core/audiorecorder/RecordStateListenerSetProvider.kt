/*
 * Supplies a new, empty, thread-safe set of AudioRecordStateListener each time it is called.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 外部 - 录音状态监听器 的 监听器集合 的工厂类
 */
internal object RecordStateListenerSetProvider : () -> Set<AudioRecordStateListener> {

    /**
     * Delegates, so sets from separate calls never share listeners.
     */
    override fun invoke(): Set<AudioRecordStateListener> = createListenerSet()

    /**
     * Listeners can be removed while another thread iterates, without
     * ConcurrentModificationException.
     */
    fun createListenerSet(): Set<AudioRecordStateListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())

}
