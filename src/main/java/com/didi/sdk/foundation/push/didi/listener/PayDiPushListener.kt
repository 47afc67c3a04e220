/*
 * Pins the routing choices of AbsNormalDiPushListener as final. Messages keyed by top-level type 1
 * whose PushMsg payload type is 261 are decoded as DriverMsgPayReq, so a subclass only has to
 * write onReceived.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单支付推送
 */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {
    final override val msgTypeEnum: MsgType
        get() = MsgType.kMsgTypeAppPushMessageReq
    final override val payloadTypeEnum: PushMessageType
        get() = PushMessageType.kPushMessageTypeDriverMsgPayReq
    final override val payloadMsgTypeClazz: Class<DriverMsgPayReq>
        get() = DriverMsgPayReq::class.java
}
