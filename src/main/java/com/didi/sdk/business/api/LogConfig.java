/*
 * Holds the log settings as an immutable snapshot: Builder collects the values, and build copies
 * them into final public fields, leaving any unset field null. The crash handler, when one is
 * given, turns a Throwable into the text of a crash message.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Settings of the crash and diagnostic log.
 */
public class LogConfig {

    public interface CrashHandler {
        String createCrashMessage(Throwable throwable);
    }

    public final Context context;
    public final String appKey;
    public final String url;
    public final String phone;
    public final String userId;
    public final CrashHandler crashHandler;

    /**
     * Copies the builder's values, so later setter calls on the same builder do not change a built
     * LogConfig.
     */
    private LogConfig(Builder b) {
        context = b.mContext;
        appKey = b.mAppKey;
        url = b.mUrl;
        phone = b.mPhone;
        userId = b.mUserId;
        crashHandler = b.mCrashHandler;
    }

    public static class Builder {
        private Context mContext;
        private String mAppKey;
        private String mUrl;
        private String mPhone;
        private String mUserId;
        private CrashHandler mCrashHandler;

        public Builder context(Context context) {
            mContext = context;
            return this;
        }

        public Builder appKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder phone(String phone) {
            mPhone = phone;
            return this;
        }

        public Builder userId(String userId) {
            mUserId = userId;
            return this;
        }

        public Builder crashHandler(CrashHandler crashHandler) {
            mCrashHandler = crashHandler;
            return this;
        }

        /**
         * Each call returns a new LogConfig built from the builder's values at that moment.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
