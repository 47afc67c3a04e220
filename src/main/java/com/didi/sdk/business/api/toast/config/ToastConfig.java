/*
 * Builds an immutable toast configuration. The Builder collects an Application and a gravity, and
 * build copies them into final fields.
 */
package com.didi.sdk.business.api.toast.config;

import android.app.Application;

public class ToastConfig {
    public final Application application;
    public final int gravity;

    private ToastConfig(Builder b) {
        application = b.mApplication;
        gravity = b.mGravity;
    }

    public static class Builder {
        private Application mApplication;
        /**
         * Stays 0 when setGravity is never called, just as mApplication stays null without
         * setApplication.
         */
        private int mGravity;

        public Builder setApplication(Application application) {
            mApplication = application;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public ToastConfig build() {
            // Each build takes a snapshot of the builder, so changing the builder afterwards does
            // not alter a ToastConfig that was already built.
            return new ToastConfig(this);
        }
    }
}
