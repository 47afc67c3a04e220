package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.push.message.DmcMessage;

/**
 * Receives pushed messages; T is the type the message body is parsed into.
 */
public interface Callback<T> {

    void onReceive(DmcMessage<T> message);
}
