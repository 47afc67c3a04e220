/*
 * Contract for the audio record service, of which AudioRecorder takes the first implementation
 * found. Besides start, pause, slice and stop controls, it offers paired register and unregister
 * calls for duration, error, state and upload listeners. It also offers mic permission checks that
 * take a SceneType.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/**
 * 录音服务，实现类通过 META-INF/services 获取
 */
interface AudioRecordServiceProvider {
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)
    fun isInitialized(): Boolean
    fun isRecording(): Boolean
    fun startRecord()
    fun startRecord(durationInMillis: Long)
    fun pauseRecord()
    fun sliceAudioFile()
    fun stopRecord()
    /**
     * Files whose upload failed stay on disk for this call, because AudioRecordInitializer and
     * BizAudioUploaderDelegate keep them on failure.
     */
    fun resumeUploadTasks()
    fun registerRecordDurationListener(listener: AudioRecordDurationListener)
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)
    fun registerRecordErrorListener(listener: AudioRecordErrorListener)
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)
    fun registerRecordStateListener(listener: AudioRecordStateListener)
    fun unregisterRecordStateListener(listener: AudioRecordStateListener)
    fun registerRecordUploadListener(listener: AudioRecordUploadListener)
    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)
    fun isMicPermissionGranted(): Boolean
    fun checkMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
