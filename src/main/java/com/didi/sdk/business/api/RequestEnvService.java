package com.didi.sdk.business.api;

public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }
}
