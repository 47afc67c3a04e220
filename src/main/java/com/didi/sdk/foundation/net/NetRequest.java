package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.BusinessEnv;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: host, path, method and parameters. A later parameter of the same name replaces an
 * earlier one.
 */
public class NetRequest {
    private final String mHost;
    private final String mPath;
    private final NetRequestType mMethod;
    private final Map<String, Object> mParams;

    private NetRequest(Builder b) {
        mHost = b.mHost != null ? b.mHost : BusinessEnv.getInstance().getHost();
        mPath = b.mPath;
        mMethod = b.mMethod;
        mParams = b.mParams;
    }

    /** The host joined with the path, one slash between them. */
    public String getUrl() {
        if (mPath == null || mPath.isEmpty()) {
            return mHost;
        }
        String host = mHost.endsWith("/") ? mHost.substring(0, mHost.length() - 1) : mHost;
        return host + "/" + (mPath.startsWith("/") ? mPath.substring(1) : mPath);
    }

    public String getPath() {
        return mPath;
    }

    public NetRequestType getMethod() {
        return mMethod;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public static class Builder {
        private String mHost;
        private String mPath;
        private NetRequestType mMethod = NetRequestType.POST;
        private final Map<String, Object> mParams = new LinkedHashMap<>();

        /** An absolute URL sets the host; anything else is the path. */
        public Builder url(String url) {
            if (url != null && url.contains("://")) {
                mHost = url;
            } else {
                mPath = url;
            }
            return this;
        }

        public Builder host(String host) {
            mHost = host;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            return host(baseUrl);
        }

        public Builder setDomain(String domain) {
            return host(domain);
        }

        public Builder path(String path) {
            mPath = path;
            return this;
        }

        public Builder api(String api) {
            return path(api);
        }

        public Builder command(String command) {
            return path(command);
        }

        /** The path of the API to call. */
        public Builder method(String api) {
            return path(api);
        }

        public Builder method(NetRequestType method) {
            mMethod = method;
            return this;
        }

        public Builder httpMethod(NetRequestType method) {
            return method(method);
        }

        public Builder requestType(NetRequestType method) {
            return method(method);
        }

        public Builder setMethod(String api) {
            return path(api);
        }

        /** Responses always arrive on the main thread. */
        public Builder threadType(ThreadType threadType) {
            return this;
        }

        /** Parameters are always sent as a plain form or query. */
        public Builder encrypt(boolean encrypt) {
            return this;
        }

        public Builder param(String key, Object value) {
            mParams.put(key, value);
            return this;
        }

        public Builder addParam(String key, Object value) {
            return param(key, value);
        }

        public Builder params(Map<String, ?> params) {
            if (params != null) {
                mParams.putAll(params);
            }
            return this;
        }

        public Builder addParam(Map<String, ?> params) {
            return params(params);
        }

        public Builder addParams(Map<String, ?> params) {
            return params(params);
        }

        public Builder common(Map<String, ?> params) {
            return params(params);
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
