/*
 * Binds the generic push listener base to strive-success pushes by fixing its outer message type,
 * payload kind and payload class, each final so no subclass can rebind them.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 抢单成功推送
 */
abstract class AbstractOrderStriveSucceedListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {
    /**
     * Outer envelope type for this listener: an app push message request.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq
    /**
     * Inner payload kind inside that push message; this one selects strive-success pushes.
     */
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    /**
     * Runtime class of the payload, tied by its declared type to the base class's generic
     * argument.
     */
    final override val payloadMsgTypeClazz: Class<OspreyOrderStriveSuccReq>
        get() = OspreyOrderStriveSuccReq::class.java
}
