/*
 * An alias, not a copy: code in this package refers to the foundation MsgType enum by its short
 * name.
 */
package com.didi.sdk.protobuf

typealias MsgType = com.didi.sdk.foundation.protobuf.MsgType
