/*
 * Keeps one process-wide ExtraParamsSource in a volatile field; register replaces any earlier one,
 * and get returns null until then.
 */
package com.kf.universal.base.params;

import com.kf.universal.base.jsbridge.callback.ExtraParamsSource;

public class ExtraParamsRegistry {

    private static volatile ExtraParamsSource source;

    public static void register(ExtraParamsSource paramsSource) {
        source = paramsSource;
    }

    public static ExtraParamsSource get() {
        return source;
    }
}
