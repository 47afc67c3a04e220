/*
 * Binds the generic push listener base to order-cancelled pushes by fixing its outer message type,
 * payload kind and payload class, each final so no subclass can rebind them.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单被取消推送
 */
abstract class AbstractOrderCancelledListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    /**
     * Outer envelope type for this listener: an app push message request.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq
    /**
     * Inner payload kind inside that push message; this one selects order-cancelled pushes.
     */
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    /**
     * Runtime class of the payload, tied by its declared type to the base class's generic
     * argument.
     */
    final override val payloadMsgTypeClazz: Class<DriverOrderCancelledReq>
        get() = DriverOrderCancelledReq::class.java
}
