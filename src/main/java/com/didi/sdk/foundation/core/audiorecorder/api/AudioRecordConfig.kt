package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音参数：16 位单声道 PCM，按 sliceDurationInMillis 自动切片
 */
data class AudioRecordConfig(
    val sampleRate: Int = 16000,
    val sliceDurationInMillis: Long = 60_000,
    val dirName: String = "audio_record",
)
