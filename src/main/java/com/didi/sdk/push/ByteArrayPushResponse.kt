/*
 * What PushClient.receive hands to each listener: the top-level message type and the undecoded
 * bytes.
 */
package com.didi.sdk.push

class ByteArrayPushResponse(val msgType: Int, val originData: ByteArray)
