/*
 * A process-wide flag that setEnabled writes and isEnabled reads; it is false until first set.
 * volatile makes a write on one thread visible to readers on other threads.
 */
package com.didi.sdk.business.api.serving;

/**
 * Whether an order is being served, which the location SDK reads.
 */
public class ServingConfig {
    private static final ServingConfig sInstance = new ServingConfig();
    private volatile boolean mEnabled;

    public static ServingConfig getInstance() {
        return sInstance;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
