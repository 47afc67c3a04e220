/*
 * Protobuf enum with a single constant; getValue gives its wire number, 1, which Wire writes when
 * encoding it.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Which product a location or map client reports for.
 */
public enum SourceType implements ProtoEnum {
    SourceTypeHonghu(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
