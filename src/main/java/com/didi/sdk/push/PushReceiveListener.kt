/*
 * Callback that receives one push message already typed as T.
 */
package com.didi.sdk.push

interface PushReceiveListener<T> {
    fun onReceive(response: T)
}
