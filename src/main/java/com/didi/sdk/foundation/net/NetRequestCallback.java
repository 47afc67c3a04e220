package com.didi.sdk.foundation.net;

/**
 * Receives a parsed response, or the error of a request that failed or could not be parsed.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}
