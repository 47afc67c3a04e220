/*
 * Thin shared wrapper that forwards getBaseUrl to BusinessEnv, so both always return the same API
 * host string.
 */
package com.didi.sdk.business.api;

/**
 * The business API host, as BusinessEnv gives it.
 */
public final class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return BusinessEnv.getInstance().getBaseUrl();
    }
}
