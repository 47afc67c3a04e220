/*
 * Gives access to shared services; getStorage passes the name straight to KVStorageService and
 * returns its storage.
 */
package com.didi.sdk.business.api;

/**
 * Entry to the shared services.
 */
public class ServiceProvider {
    private static final ServiceProvider sInstance = new ServiceProvider();

    public static ServiceProvider instance() {
        return sInstance;
    }

    public KVStorageServiceProvider.Storage getStorage(String name) {
        return KVStorageService.getInstance().getStorage(name);
    }
}
