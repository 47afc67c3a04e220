/*
 * Handles pay pushes through one shared instance. handlePayMessage logs the message's oid, so msg
 * must not be null.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

/**
 * Business side of a pay push.
 */
public final class PayBusinessService {
    private static final PayBusinessService INSTANCE = new PayBusinessService();

    public static PayBusinessService getInstance() {
        return INSTANCE;
    }

    public void handlePayMessage(DriverMsgPayReq msg) {
        SdkLogger.getInstance().info("pay push, oid=" + msg.oid);
    }
}
