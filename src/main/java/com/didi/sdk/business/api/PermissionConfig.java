/*
 * Holds the permission module's settings as final fields copied from Builder at build time. An
 * unset mode stays 0, and an unset context or callback stays null.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Settings of the permission module; the callback hears every permission state change.
 */
public class PermissionConfig {

    public interface Callback {
        void onStateChanged();
    }

    public final Context context;
    public final int mode;
    public final Callback callback;

    /**
     * Because the values are copied, later setter calls on the builder leave this config
     * unchanged.
     */
    private PermissionConfig(Builder b) {
        context = b.mContext;
        mode = b.mMode;
        callback = b.mCallback;
    }

    public static class Builder {
        private Context mContext;
        private int mMode;
        private Callback mCallback;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setMode(int mode) {
            mMode = mode;
            return this;
        }

        public Builder setCallback(Callback callback) {
            mCallback = callback;
            return this;
        }

        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
