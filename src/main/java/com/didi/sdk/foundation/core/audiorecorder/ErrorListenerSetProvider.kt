/*
 * Supplies empty, thread-safe sets of AudioRecordErrorListener, and the object can be called
 * directly as a function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 监听器服务 - 错误环节 的 监听器集合 的工厂类
 */
internal object ErrorListenerSetProvider : () -> Set<AudioRecordErrorListener> {

    /**
     * Each invocation builds a separate set, so a listener added to one set never appears in
     * another.
     */
    override fun invoke(): Set<AudioRecordErrorListener> = createListenerSet()

    /**
     * ConcurrentHashMap keys cannot be null, so adding a null listener would throw
     * NullPointerException.
     */
    fun createListenerSet(): Set<AudioRecordErrorListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())


}
