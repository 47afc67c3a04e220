/*
 * Maps each store name to a SharedPreferences file and wraps it in a Storage whose getters and
 * setters go straight to that file. Wrappers hold only the name, so two wrappers for one name see
 * the same data.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value stores kept in the app's SharedPreferences, one file per store name.
 */
public class KVStorageService implements KVStorageServiceProvider {
    private static final KVStorageService sInstance = new KVStorageService();

    public static KVStorageService getInstance() {
        return sInstance;
    }

    @Override
    public Storage getStorage(String name) {
        // A new wrapper on every call; it keeps just the name and looks the file up on each
        // access.
        return new PrefsStorage(name);
    }

    private static class PrefsStorage implements Storage {
        private final String mName;

        PrefsStorage(String name) {
            mName = name;
        }

        /**
         * Needs ContextProviderService to hold a context, or a NullPointerException follows; the
         * platform returns the same SharedPreferences object for the same name.
         */
        private SharedPreferences prefs() {
            return ContextProviderService.getInstance().getContext().getSharedPreferences(mName, Context.MODE_PRIVATE);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return prefs().getBoolean(key, defValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            // apply updates memory at once and writes to disk in the background, so a following
            // read sees the new value straight away.
            prefs().edit().putBoolean(key, value).apply();
        }

        @Override
        public int getInt(String key, int defValue) {
            return prefs().getInt(key, defValue);
        }

        @Override
        public void putInt(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }

        @Override
        public String getString(String key, String defValue) {
            // Reading a key stored as another type, such as an int read with getString, throws
            // ClassCastException.
            return prefs().getString(key, defValue);
        }

        @Override
        public void putString(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }
    }
}
