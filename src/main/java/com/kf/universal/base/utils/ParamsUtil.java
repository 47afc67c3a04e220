/*
 * Merges the registered provider's params with the extra source's params into a fresh map on each
 * call; getParam reads one key from that merge.
 */
package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.jsbridge.callback.ExtraParamsSource;
import com.kf.universal.base.jsbridge.callback.ParamsProvider;
import com.kf.universal.base.params.ExtraParamsRegistry;
import com.kf.universal.base.params.ParamsRegistry;

import java.util.HashMap;

public class ParamsUtil {

    /**
     * 注册的参数加上额外参数，额外参数同名时覆盖
     */
    public static HashMap<String, Object> getCommonParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        ParamsProvider provider = ParamsRegistry.get();
        // Either registry may still be empty, and either source may return null; each missing part
        // is skipped, so with neither the result is an empty map.
        HashMap<String, Object> registered = provider == null ? null : provider.getParams(context);
        if (registered != null) {
            params.putAll(registered);
        }
        ExtraParamsSource source = ExtraParamsRegistry.get();
        HashMap<String, String> extra = source == null ? null : source.getExtraParams();
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }

    public static Object getParam(Context context, String key) {
        // Builds the whole merged map for a single lookup; a key that is absent gives null.
        return getCommonParams(context).get(key);
    }
}
