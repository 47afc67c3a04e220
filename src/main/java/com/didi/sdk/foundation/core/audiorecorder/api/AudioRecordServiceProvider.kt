package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音服务，实现类通过 META-INF/services 获取
 */
interface AudioRecordServiceProvider {
    fun isRecording(): Boolean
}
