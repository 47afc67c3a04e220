/*
 * Binds the generic push listener base to new-order-coming pushes by fixing its outer message
 * type, payload kind and payload class, each final so no subclass can rebind them.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 司机收到新订单推送
 */
abstract class AbstractBroadOrderListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {
    /**
     * Outer envelope type for this listener: an app push message request.
     */
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq
    /**
     * Inner payload kind inside that push message; this one selects new-order-coming pushes.
     */
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    /**
     * Runtime class of the payload, tied by its declared type to the base class's generic
     * argument.
     */
    final override val payloadMsgTypeClazz: Class<DriverNewOrderComingReq>
        get() = DriverNewOrderComingReq::class.java
}
