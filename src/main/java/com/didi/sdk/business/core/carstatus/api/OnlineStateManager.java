/*
 * Holds the online flag in memory and notifies registered listeners only when a set actually flips
 * it. For example, going from false to true notifies them, but a second true does not.
 */
package com.didi.sdk.business.core.carstatus.api;

import java.util.concurrent.CopyOnWriteArrayList;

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
        boolean changed = mOnline != online;
        mOnline = online;
        if (changed) {
            // Listeners run on the caller's thread in registration order, and the copy-on-write
            // list lets one of them remove itself during its callback.
            for (OnlineStateChangedListener l : mListeners) {
                l.onOnlineStateChanged(online);
            }
        }
    }

    public boolean isOnline() {
        return mOnline;
    }

    /**
     * Declared after setOnlineState, but it is initialised while the instance is constructed, so
     * it is never null when setOnlineState runs.
     */
    private final CopyOnWriteArrayList<OnlineStateChangedListener> mListeners = new CopyOnWriteArrayList<>();

    public void addOnlineStateChangedListener(OnlineStateChangedListener listener) {
        // addIfAbsent keeps a listener that is added twice from being notified twice.
        mListeners.addIfAbsent(listener);
    }

    public void removeOnlineStateChangedListener(OnlineStateChangedListener listener) {
        mListeners.remove(listener);
    }

    public interface OnlineStateChangedListener {
        void onOnlineStateChanged(boolean online);
    }
}
