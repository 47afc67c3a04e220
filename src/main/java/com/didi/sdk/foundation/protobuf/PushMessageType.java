/*
 * Protobuf enum whose values tag what a PushMsg payload holds.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Payload types carried by an app push message.
 */
public enum PushMessageType implements ProtoEnum {
    /**
     * AbsNormalDiPushListener compares these values with PushMsg.type, so each value must stay
     * distinct and match what the sender writes.
     */
    kPushMessageTypeDriverNewOrderComingReq(256),
    kPushMessageTypeDriverOrderCancelledReq(257),
    kPushMessageTypeOspreyOrderStrivedReq(258),
    kPushMessageTypeOspreyOrderStriveSuccReq(259),
    kPushMessageTypeOspreyOrderStriveFailReq(260),
    kPushMessageTypeDriverMsgPayReq(261);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
