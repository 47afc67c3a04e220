/*
 * Holds the single process-wide MapConfig; setConfig replaces any earlier one.
 */
package com.didi.sdk.business.api;

public class MapSdk {
    private static final MapSdk sInstance = new MapSdk();
    private MapConfig mConfig;

    public static MapSdk instance() {
        return sInstance;
    }

    public void setConfig(MapConfig config) {
        mConfig = config;
    }
}
