/*
 * Shared holder that stores the DrnConfig passed to init; a later init replaces it.
 */
package com.didi.sdk.business.api;

public class DrnManager {
    private static final DrnManager sInstance = new DrnManager();
    private DrnConfig mConfig;

    public static DrnManager getInstance() {
        return sInstance;
    }

    public void init(DrnConfig config) {
        mConfig = config;
    }
}
