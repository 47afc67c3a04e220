/*
 * Gives Java and Kotlin callers static access to the shared TTS service for playing and cancelling
 * voice data, and to the request environment for the driver API URL. Both singletons are fetched
 * lazily on first use and then reused. The two play methods forward identical arguments to the
 * same service call.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still run getInstance
         * only once.
         */
        private val ttsServiceDelegate = lazy { TTService.getInstance() }
        private val reqEnvDelegate = lazy { RequestEnvService.getInstance() }

        private fun getReqEnv() = reqEnvDelegate.value
        private fun getTtsService() = ttsServiceDelegate.value

        @JvmStatic
        fun getApiV1DriverUrl() = getReqEnv().apiV1DriverUrl

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return getTtsService().play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return getTtsService().play(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Calls getInstance directly on each cancel instead of going through the cached
            // delegate.
            TTService.getInstance().cancel(taskId)
        }
    }
}
