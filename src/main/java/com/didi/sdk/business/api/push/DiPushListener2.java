package com.didi.sdk.business.api.push;

/**
 * Handles the config push whose code getCode returns.
 */
public interface DiPushListener2 {

    int getCode();

    void handleConfigUpdate(String msg) throws Exception;
}
