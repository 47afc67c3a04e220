/*
 * Supplies a new, empty, thread-safe set of AudioRecordUploadListener on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 创建 记录服务 - 上传步骤 的 监听器集合 的工厂类
 */
internal object UploadListenerSetProvider : () -> Set<AudioRecordUploadListener> {

    /**
     * Same as createListenerSet, so every caller receives its own independent set.
     */
    override fun invoke(): Set<AudioRecordUploadListener> = createListenerSet()

    /**
     * Duplicate listeners, judged by equals, collapse into a single entry.
     */
    fun createListenerSet(): Set<AudioRecordUploadListener> =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())

}
