/*
 * Persists one boolean under key online in the online_state storage, fetching that storage on
 * every call. onlineState reads false when nothing has been stored yet.
 */
package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.KVStorageServiceProvider;

/**
 * The online state the business last saved; it survives restarts.
 */
public class OnlineStateBusinessServiceProvider {
    private static final String KEY_ONLINE = "online";

    /**
     * The storage is looked up anew on each call rather than cached in a field.
     */
    private static KVStorageServiceProvider.Storage storage() {
        return KVStorageService.getInstance().getStorage("online_state");
    }

    public static void setOnlineState(boolean online) {
        storage().putBoolean(KEY_ONLINE, online);
    }

    public static boolean onlineState() {
        return storage().getBoolean(KEY_ONLINE, false);
    }
}
