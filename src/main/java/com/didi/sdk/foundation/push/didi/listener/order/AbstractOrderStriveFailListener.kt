/*
 * Binds the generic push listener base to strive-fail pushes by fixing its outer message type,
 * payload kind and payload class, each final so no subclass can rebind them.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 抢单失败推送
 */
abstract class AbstractOrderStriveFailListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {
    /**
     * Outer envelope type for this listener: an app push message request.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq
    /**
     * Inner payload kind inside that push message; this one selects strive-fail pushes.
     */
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq
    /**
     * Runtime class of the payload, tied by its declared type to the base class's generic
     * argument.
     */
    final override val payloadMsgTypeClazz: Class<OspreyOrderStriveFailReq>
        get() = OspreyOrderStriveFailReq::class.java
}
