/*
 * Keeps the registered PermissionConfig and forwards permission state changes to its callback.
 */
package com.didi.sdk.business.api;

public class PermissionManager {
    private static final PermissionManager sInstance = new PermissionManager();
    private PermissionConfig mConfig;

    public static PermissionManager getInstance() {
        return sInstance;
    }

    /**
     * A second register replaces the first config.
     */
    public void register(PermissionConfig config) {
        mConfig = config;
    }

    /** Called when a permission was granted or denied. */
    public void notifyStateChanged() {
        // With no config registered, or one without a callback, the change is dropped.
        if (mConfig != null && mConfig.callback != null) {
            mConfig.callback.onStateChanged();
        }
    }
}
