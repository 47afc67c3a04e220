/*
 * Holds one process-wide ToastConfig; register replaces any config registered before.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.toast.config.ToastConfig;

public class ToastManager {
    private static final ToastManager sInstance = new ToastManager();
    private ToastConfig mConfig;

    public static ToastManager getInstance() {
        return sInstance;
    }

    public void register(ToastConfig config) {
        mConfig = config;
    }
}
