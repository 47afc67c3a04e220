/*
 * Callback types the recorder reports through: duration, error codes, state codes, upload results
 * and mic permission results. Because each is a fun interface, each can be given as a lambda.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

fun interface AudioRecordDurationListener {
    fun onDurationChanged(durationInMillis: Long)
}

fun interface AudioRecordErrorListener {
    fun onError(code: Int, msg: String)

    companion object {
        const val ERROR_START_FAILED = 1
        const val ERROR_READ_FAILED = 2
        const val ERROR_WRITE_FAILED = 3
    }
}

fun interface AudioRecordStateListener {
    fun onStateChanged(state: Int)

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1
        const val STATE_PAUSED = 2
    }
}

fun interface AudioRecordUploadListener {
    fun onUploadResult(file: File, success: Boolean)
}

fun interface MicPermissionCheckCallback {
    fun onResult(granted: Boolean)
}
