/*
 * Immutable holder for one session key string; it has no setter.
 */
package com.didichuxing.tracklib;

public class TrackerSession {

    private final String sessionKey;

    public TrackerSession(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
