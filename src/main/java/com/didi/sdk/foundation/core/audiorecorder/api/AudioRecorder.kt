/*
 * One lazily made instance finds the service by ServiceLoader on first use and reports whether the
 * mic is on.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import java.util.ServiceLoader

/** Entry to the audio record service bound in META-INF/services. */
class AudioRecorder private constructor() {
    companion object {
        @JvmStatic
        val instance by lazy { AudioRecorder() }
    }

    val service: AudioRecordServiceProvider? by lazy {
        // Lazy caches even null, so with no provider the service stays null and getMicOn is false.
        ServiceLoader.load(AudioRecordServiceProvider::class.java, AudioRecordServiceProvider::class.java.classLoader).firstOrNull()
    }

    /** The microphone is on while the service records. */
    fun getMicOn(): Boolean = service?.isRecording() == true
}
