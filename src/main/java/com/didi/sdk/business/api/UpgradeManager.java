/*
 * Keeps a process-wide upgrade config that is separate from UpgradeConfigProvider's. Whatever
 * setUpgradeConfig stores, getUpgradeConfig returns, and it is null until the first set.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

public class UpgradeManager {
    private static final UpgradeManager sInstance = new UpgradeManager();
    private SimpleUpgradeConfigAdapter mConfig;

    public static UpgradeManager getInstance() {
        return sInstance;
    }

    public void setUpgradeConfig(SimpleUpgradeConfigAdapter config) {
        // The last call wins, and null clears the stored config.
        mConfig = config;
    }

    public SimpleUpgradeConfigAdapter getUpgradeConfig() {
        return mConfig;
    }
}
