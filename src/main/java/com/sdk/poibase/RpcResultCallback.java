/*
 * Adapts the RPC callback to two abstract handlers: success and failure go straight to
 * handleSuccess and handleFailure.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class RpcResultCallback<T>
        implements com.didichuxing.foundation.rpc.RpcService.Callback<T> {

    @Override
    public void onSuccess(T value) {
        handleSuccess(value);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    /**
     * Called with the value exactly as the RPC service delivered it.
     */
    public abstract void handleSuccess(T value);

    public abstract void handleFailure(IOException e);

}
