/*
 * Turns a message type into a push key whose value is that type widened to Long; each call returns
 * a new key object.
 */
package com.didi.sdk.push

/**
 * Key under which a PushReceiveListener takes messages; a message key is its message type.
 */
interface PushKey {
    fun generateKey(): Long

    object Creator {
        @JvmStatic
        fun createPushMsgKey(msgType: Int): PushKey = object : PushKey {
            override fun generateKey(): Long = msgType.toLong()
        }
    }
}
