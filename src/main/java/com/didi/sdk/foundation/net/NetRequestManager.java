package com.didi.sdk.foundation.net;

public class NetRequestManager {
    private static final NetRequestManager sInstance = new NetRequestManager();

    public static NetRequestManager getInstance() {
        return sInstance;
    }

    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        return NetClient.getInstance().send(request, callback);
    }
}
