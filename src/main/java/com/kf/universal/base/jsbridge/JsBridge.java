/*
 * Wraps a caller's ParamsProvider so each map it returns starts with a token entry, and registers
 * the wrapper with ParamsRegistry; an ExtraParamsSource goes straight to ExtraParamsRegistry. The
 * instance comes from InstanceHolder, which calls the private constructor reflectively.
 */
package com.kf.universal.base.jsbridge;

import android.content.Context;

import com.kf.universal.base.jsbridge.callback.ExtraParamsSource;
import com.kf.universal.base.jsbridge.callback.ParamsProvider;
import com.kf.universal.base.params.ExtraParamsRegistry;
import com.kf.universal.base.params.ParamsRegistry;
import com.kf.universal.base.singleton.InstanceHolder;

import java.util.HashMap;

/**
 * 参数注册入口，注册后提供的参数中总会带上 token
 */
public class JsBridge {

    private JsBridge() {
    }

    public static JsBridge getInstance() {
        return InstanceHolder.get(JsBridge.class);
    }

    public void register(final ParamsProvider provider) {
        ParamsRegistry.register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // The token is written before putAll, so an extra map with its own token key wins:
                // token "a" plus extra {token: "b"} gives "b".
                params.put("token", getToken(context));
                HashMap<String, Object> extra = provider == null ? null : provider.getParams(context);
                if (extra != null) {
                    params.putAll(extra);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                // A null provider yields an empty token, so getParams then returns a map holding
                // only the token key.
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    public void register(ExtraParamsSource source) {
        ExtraParamsRegistry.register(source);
    }

}
