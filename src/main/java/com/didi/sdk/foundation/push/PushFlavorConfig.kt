/*
 * Sends a push ticket request over an already connected push connection and reports the outcome to
 * an optional PushConnStateListener.Callback. It also merges the connection's push id parameters
 * into a caller's map. The public entry resets the shared mRetry counter. A private overload then
 * builds and sends the request, and re-enters itself once on errno 50000. All state sits in the
 * companion object, so concurrent calls share one retry count.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

class PushFlavorConfig {

    companion object {

        /**
         * Counts retries used for the current request chain; only the public entry resets it to
         * zero.
         */
        private var mRetry = 0
        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            addPushOnKickOffError(callback, true)
        }

        // resetRetry is false only for the internal retry, so the retry limit is kept across attempts
        private fun addPushOnKickOffError(callback: PushConnStateListener.Callback?, resetRetry: Boolean) {
            val connection = DiPushService.getInstance().connection
            // A missing or disconnected connection fails straight away with -1, with no network
            // request.
            if (connection != null && connection.isConnected()) {
                if (resetRetry) {
                    mRetry = 0
                }

                // The app id and ticket are sent as one JSON object under the single query
                // parameter "q".
                val param = Gson().toJson(mapOf("appid" to AppContext.appId, "ticket" to AppContext.ticket))
                val req = NetRequest
                    .Builder()
                    .host(NetClient.getBaseUrl(AppContext.context))
                    .path("/passport/login/v5/pushTicket")
                    .param("q", param)
                    .build();


                NetClient.getInstance()
                    .execute(req, object : NetRequestCallback<BaseNetResponse> {

                        override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                            // With a null callback, the response is dropped and no retry happens.
                            callback?.let {
                                if (value.errno == 0) {
                                    it.onSuccess()
                                } else {
                                    // With MAX_RETRY 1, the first 50000 sets mRetry to 1 and
                                    // retries; a second 50000 reaches onError(50000).
                                    if (value.errno == ERROR_INTERNAL && mRetry < MAX_RETRY) {
                                        mRetry++
                                        addPushOnKickOffError(it, false)
                                    } else {
                                        it.onError(value.errno)
                                    }
                                }
                            }
                        }

                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            // Transport errors always map to -1 and are never retried.
                            callback?.onError(-1)
                        }
                    })
            } else {
                callback?.onError(-1)
            }
        }

        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            // The passed map is mutated and returned; its keys are overwritten by the push
            // parameters, and it is left as is if the connection, info or params are null or
            // empty.
            DiPushService.getInstance().connection?.pushIdInfo?.params?.let {
                if (it.isNotEmpty())
                    map.putAll(it)
            }
            return map
        }

    }


}
