/*
 * Declares the key-value store contract: getStorage returns a named Storage, and each getter takes
 * a default that is returned when the key is absent.
 */
package com.didi.sdk.business.api;

public interface KVStorageServiceProvider {

    /**
     * One named key-value store.
     */
    interface Storage {
        boolean getBoolean(String key, boolean defValue);

        void putBoolean(String key, boolean value);

        int getInt(String key, int defValue);

        void putInt(String key, int value);

        String getString(String key, String defValue);

        void putString(String key, String value);
    }

    Storage getStorage(String name);
}
