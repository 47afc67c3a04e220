/*
 * Immutable Wire message of eight optional fields, each set on the chaining Builder and frozen by
 * build(). A field left unset is null in the message, so readers must fall back to the matching
 * DEFAULT_ constant themselves.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * A DMC push: its metadata and the JSON body in msg_body.
 */
public final class UnifyReq extends Message {

    /**
     * The message never fills its fields with these. A reader writes, for example,
     * Wire.get(req.id, DEFAULT_ID) to get 0 when id was absent from the bytes.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * The tag numbers fix the wire format; changing one makes bytes written with the old tag
     * decode into the wrong field or into none.
     */
    @ProtoField(tag = 1, type = INT32) public final Integer id;
    @ProtoField(tag = 2, type = STRING) public final String msg_id;
    @ProtoField(tag = 3, type = STRING) public final String msg_type;
    @ProtoField(tag = 4, type = INT32) public final Integer business_id;
    @ProtoField(tag = 5, type = STRING) public final String media;
    @ProtoField(tag = 6, type = STRING) public final String msg_body;
    @ProtoField(tag = 7, type = INT32) public final Integer expire_time;
    @ProtoField(tag = 8, type = STRING) public final String level;

    private UnifyReq(Builder b) {
        id = b.id;
        msg_id = b.msg_id;
        msg_type = b.msg_type;
        business_id = b.business_id;
        media = b.media;
        msg_body = b.msg_body;
        expire_time = b.expire_time;
        level = b.level;
        setBuilder(b);
    }

    /**
     * No setter validates its input, so build() on an empty Builder yields a message whose eight
     * fields are all null.
     */
    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public String media;
        public String msg_body;
        public Integer expire_time;
        public String level;

        public Builder id(Integer v) { id = v; return this; }
        public Builder msg_id(String v) { msg_id = v; return this; }
        public Builder msg_type(String v) { msg_type = v; return this; }
        public Builder business_id(Integer v) { business_id = v; return this; }
        public Builder media(String v) { media = v; return this; }
        public Builder msg_body(String v) { msg_body = v; return this; }
        public Builder expire_time(Integer v) { expire_time = v; return this; }
        public Builder level(String v) { level = v; return this; }

        @Override
        public UnifyReq build() {
            return new UnifyReq(this);
        }
    }
}
