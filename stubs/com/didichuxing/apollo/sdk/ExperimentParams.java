// Stand-in for the apollo toggle SDK: the parameters of one toggle, as the toggle server sent them.
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;

public class ExperimentParams {
    private final Map<String, Object> mParams;
    private final String mHitGroup;

    public ExperimentParams(Map<String, Object> params, String hitGroup) {
        mParams = params == null ? Collections.<String, Object>emptyMap() : params;
        mHitGroup = hitGroup == null ? "" : hitGroup;
    }

    /** The value under key, converted to the default's type; the default when absent or unconvertible. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object v = mParams.get(key);
        if (v == null || defaultValue == null) {
            return v == null ? defaultValue : (T) v;
        }
        try {
            if (defaultValue instanceof String) return (T) String.valueOf(v);
            Number n = v instanceof Number ? (Number) v : Double.valueOf(String.valueOf(v));
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (defaultValue instanceof Long) return (T) Long.valueOf(n.longValue());
            if (defaultValue instanceof Float) return (T) Float.valueOf(n.floatValue());
            if (defaultValue instanceof Double) return (T) Double.valueOf(n.doubleValue());
            return (T) v;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    public String getHitGroup() {
        return mHitGroup;
    }
}
