package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener

/**
 * A push listener that the push client registers under its own key.
 */
interface DiPushListener : PushKey, PushReceiveListener<ByteArrayPushResponse>
