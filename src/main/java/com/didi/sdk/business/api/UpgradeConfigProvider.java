/*
 * Holds one process-wide upgrade config in a singleton. setUpgradeConfig stores it and
 * getUpgradeConfig hands back whatever was stored last, or null before any call.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

/**
 * An upgrade config supplied from outside the app's own start-up; null when none was supplied.
 */
public class UpgradeConfigProvider {
    private static final UpgradeConfigProvider sInstance = new UpgradeConfigProvider();
    private SimpleUpgradeConfigAdapter mConfig;

    public static UpgradeConfigProvider getInstance() {
        return sInstance;
    }

    public void setUpgradeConfig(SimpleUpgradeConfigAdapter config) {
        // A later call replaces the earlier config, and passing null clears it.
        mConfig = config;
    }

    public SimpleUpgradeConfigAdapter getUpgradeConfig(Context context) {
        return mConfig;
    }
}
