package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * The location SDK's settings: who asks, and the config that tells it the online and serving
 * state and where city ids are looked up.
 */
public class LocationSdk {

    public interface Config {
        boolean isOnline();

        boolean isServingEnabled();

        Provider getProvider();

        /** The geo-reverse service that turns a position into a city id. */
        interface Provider {
            String getBaseUrl();

            String getPath();

            long getInterval();

            int getRetryCount();

            boolean isCacheEnabled();
        }
    }

    private final Builder mBuilder;

    private LocationSdk(Builder builder) {
        mBuilder = builder;
    }

    public Context getContext() {
        return mBuilder.mContext;
    }

    public SourceType getSourceType() {
        return mBuilder.mSourceType;
    }

    public String getBizType() {
        return mBuilder.mBizType;
    }

    public boolean isEncrypt() {
        return mBuilder.mEncrypt;
    }

    public String getKey() {
        return mBuilder.mKey;
    }

    public Config getConfig() {
        return mBuilder.mConfig;
    }

    public static class Builder {
        private Context mContext;
        private SourceType mSourceType;
        private String mBizType;
        private boolean mEncrypt;
        private String mKey;
        private Config mConfig;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            mSourceType = sourceType;
            return this;
        }

        public Builder setBizType(String bizType) {
            mBizType = bizType;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            mEncrypt = encrypt;
            return this;
        }

        public Builder setKey(String key) {
            mKey = key;
            return this;
        }

        public Builder setConfig(Config config) {
            mConfig = config;
            return this;
        }

        public LocationSdk build() {
            return new LocationSdk(this);
        }
    }
}
