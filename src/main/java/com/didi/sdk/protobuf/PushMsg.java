/*
 * Immutable Wire message wrapping a push. AbsNormalDiPushListener reads type to choose a decoder
 * and decodes payload as a nested message.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Body of an app push message: its push id and a payload of the given PushMessageType.
 */
public final class PushMsg extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long p_id;
    /**
     * Compared with a PushMessageType value to choose the payload's decoder.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer type;
    /**
     * Raw bytes of the inner message, not yet decoded. The field is null when absent, which
     * AbsNormalDiPushListener treats as empty.
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString payload;

    private PushMsg(Builder builder) {
        p_id = builder.p_id;
        type = builder.type;
        payload = builder.payload;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Long p_id;
        public Integer type;
        public ByteString payload;

        /**
         * Setters chain and do not validate, so build() with nothing set gives all three fields
         * null.
         */
        public Builder p_id(Long p_id) {
            this.p_id = p_id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
