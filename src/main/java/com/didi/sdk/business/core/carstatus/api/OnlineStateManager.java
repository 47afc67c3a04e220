package com.didi.sdk.business.core.carstatus.api;

/**
 * The driver's online state as the app's modules read it.
 */
public class OnlineStateManager {
    private static final OnlineStateManager sInstance = new OnlineStateManager();
    private volatile boolean mOnline;

    public static OnlineStateManager getInstance() {
        return sInstance;
    }

    public void setOnlineState(boolean online) {
        mOnline = online;
    }

    public boolean isOnline() {
        return mOnline;
    }
}
