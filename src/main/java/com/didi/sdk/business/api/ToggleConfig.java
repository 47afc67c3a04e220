/*
 * Holds the toggle source settings as final fields copied from Builder, each unset one null.
 * ToggleService reads the base URL and namespace for its request and calls the params collector on
 * every refresh, so the parameters it sends follow the app's state at that moment.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

/**
 * Where ToggleService fetches toggles from, and the parameters it sends.
 */
public class ToggleConfig {

    public interface ParamsCollector {
        Map<String, Object> collect();
    }

    private final Context mContext;
    private final String mBaseUrl;
    private final String mNamespace;
    private final ParamsCollector mParamsCollector;

    /**
     * Values are copied, so builder changes made after build do not reach this config.
     */
    private ToggleConfig(Builder b) {
        mContext = b.mContext;
        mBaseUrl = b.mBaseUrl;
        mNamespace = b.mNamespace;
        mParamsCollector = b.mParamsCollector;
    }

    public Context getContext() {
        return mContext;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getNamespace() {
        return mNamespace;
    }

    /**
     * May be null; ToggleService then sends only the namespace.
     */
    public ParamsCollector getParamsCollector() {
        return mParamsCollector;
    }

    public static class Builder {
        private Context mContext;
        private String mBaseUrl;
        private String mNamespace;
        private ParamsCollector mParamsCollector;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            mNamespace = namespace;
            return this;
        }

        public Builder setParamsCollector(ParamsCollector collector) {
            mParamsCollector = collector;
            return this;
        }

        public ToggleConfig build() {
            return new ToggleConfig(this);
        }
    }
}
