/*
 * Wire message type that declares no fields, so it carries no readable values.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;

public final class BinaryMsg extends Message {
}
