/*
 * An immutable pair of a push type and its parsed body, built by DmcDiPushListener's Subscription.
 * The body is whatever parsing produced, including null.
 */
package com.didi.sdk.business.api.push.model;

/**
 * One pushed DMC message: its type and its body parsed into T.
 */
public final class DmcMsg<T> {

    public final int msgType;

    public final T body;

    public DmcMsg(int msgType, T body) {
        this.msgType = msgType;
        this.body = body;
    }
}
