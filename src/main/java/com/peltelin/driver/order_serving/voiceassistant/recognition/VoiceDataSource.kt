/*
 * Pull-based PCM frame source with start and stop controls; each fetch may return null.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface VoiceDataSource {
    fun fetchPcm16kVoiceFrame(): ByteArray?
    fun start()
    fun stop()
}
