/*
 * Supplies a new, empty, thread-safe set of AudioRecordDurationListener on each call, usable as a
 * no-argument factory function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 外部 - 录音时长监听器 的 监听器集合 的工厂类
 */
internal object DurationListenerSetProvider : () -> Set<AudioRecordDurationListener> {

    /**
     * Delegates to createListenerSet, so each call returns a separate set that no other caller
     * shares.
     */
    override fun invoke(): Set<AudioRecordDurationListener> = createListenerSet()

    /**
     * Because a ConcurrentHashMap backs the set, iterating it never throws
     * ConcurrentModificationException.
     */
    fun createListenerSet(): Set<AudioRecordDurationListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())

}
