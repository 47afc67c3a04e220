/*
 * Keeps one process-wide ParamsProvider in a volatile field; each register replaces the last, and
 * get gives null before any.
 */
package com.kf.universal.base.params;

import com.kf.universal.base.jsbridge.callback.ParamsProvider;

public class ParamsRegistry {

    private static volatile ParamsProvider provider;

    public static void register(ParamsProvider paramsProvider) {
        provider = paramsProvider;
    }

    public static ParamsProvider get() {
        return provider;
    }
}
