/*
 * Decodes raw push bytes as a PushMsg, ignores payloads of other types, and decodes the rest into
 * the subclass's type before handing it to onReceived.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey
import com.squareup.wire.Message
import com.squareup.wire.Wire
import okio.ByteString

/**
 * Takes the messages of msgTypeEnum whose PushMsg payload is of payloadTypeEnum, and hands the
 * payload parsed into payloadMsgTypeClazz to onReceived.
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {
    abstract val msgTypeEnum: MsgType
    abstract val payloadTypeEnum: PushMessageType
    abstract val payloadMsgTypeClazz: Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    /**
     * Matches the key that PushClient.receive builds from an arriving msgType. All listeners built
     * on MsgType value 1 therefore share one set, and each one filters by payload type.
     */
    override fun generateKey(): Long = PushKey.Creator.createPushMsgKey(msgTypeEnum.value).generateKey()

    override fun onReceive(response: ByteArrayPushResponse) {
        val push = wire.parseFrom(response.originData, PushMsg::class.java)
        if (push.type == payloadTypeEnum.value) {
            // A missing payload becomes an empty ByteString, which decodes into a T whose fields
            // are all null.
            onReceived(wire, wire.parseFrom(Wire.get(push.payload, ByteString.EMPTY).toByteArray(), payloadMsgTypeClazz))
        }
    }

    companion object {
        private val wire = Wire()
    }
}
