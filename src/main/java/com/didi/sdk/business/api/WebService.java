/*
 * A singleton holding the WebServiceInitConfig that init was last given; getConfig returns it, or
 * null if init has not run yet.
 */
package com.didi.sdk.business.api;

public class WebService {
    private static final WebService sInstance = new WebService();
    private WebServiceInitConfig mConfig;

    public static WebService getInstance() {
        return sInstance;
    }

    public void init(WebServiceInitConfig config) {
        mConfig = config;
    }

    public WebServiceInitConfig getConfig() {
        return mConfig;
    }
}
