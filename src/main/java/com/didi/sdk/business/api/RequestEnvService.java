/*
 * Builds API URLs by appending a fixed path to BusinessEnv's host, which is read on each call.
 */
package com.didi.sdk.business.api;

/**
 * The request environment: base URLs of the driver API versions, on BusinessEnv's host.
 */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public String getApiV1DriverUrl() {
        // The host needs its own trailing slash, since none is added here.
        return BusinessEnv.getInstance().getHost() + "api/v1/driver/";
    }
}
