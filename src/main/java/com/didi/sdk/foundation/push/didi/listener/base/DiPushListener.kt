package com.didi.sdk.foundation.push.didi.listener.base

/**
 * Hears every message that arrives on the push connection.
 */
interface DiPushListener {
    fun onPush(msgType: Int, data: ByteArray)
}
