/*
 * Handles incoming push messages of the app-push-request type: their bytes are decoded into a
 * PushMsg with Wire, and the message's p_id is sent back to the push server with a fixed state
 * value. generateKey ties this listener to the same message type that onReceive checks.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushServerConfig
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.service.appcontext.ProviderBinding
import com.squareup.wire.Wire

@ProviderBinding(binding = PushReceiveListener::class)
class MsgGateUpload : PushKey,PushReceiveListener<ByteArrayPushResponse> {
    override fun onReceive(response: ByteArrayPushResponse) {
        // Responses of any other message type are ignored.
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value){
            var msg: PushMsg? = null
            // A parse failure is swallowed here, so msg stays null and nothing is uploaded.
            kotlin.runCatching {
                msg = sWire.parseFrom(response.originData, PushMsg::class.java)
            }
            msg?.let {
                // Messages without a p_id are not reported.
                msg?.p_id?.let { pid ->
                    uploadPushId(pid.toString()) //透传传上行
                }
            }
        }
    }

    /**
     * 上传pid
     */
    private fun uploadPushId(pid: String) {
        // The callback is null, so the outcome of the upload is never observed.
        NetClient.getInstance().sendRequest(
            NetRequest.Builder()
                .method(NetRequestType.GET)
                .url(NetClient.buildUrl(PushServerConfig.getHostUrl()))
                .path("/server/msgmonitor/update")
                .params(
                    PushFlavorConfig.resolvePushIdUploadParams(
                        mutableMapOf(
                            "p_id" to pid,
                            "state" to MSG_ARRIVED_PASS,
                            "token" to PushClient.getClient().option.token
                        )
                    )
                )
                .build(), null
        )
    }

    override fun generateKey(): Long {
        // This key uses the same message type as the check in onReceive.
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    companion object {
        /**
         * Lazy, so one Wire instance is created on the first parse and reused afterwards.
         */
        private val sWire by lazy {
            Wire()
        }
        private const val MSG_ARRIVED_PASS = 3
    }
}
