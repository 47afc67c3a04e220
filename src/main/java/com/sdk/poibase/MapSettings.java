/*
 * Public, mutable master switch for logging; it stays on unless code clears it.
 */
package com.sdk.poibase;

public class MapSettings {
    /**
     * 总日志开关
     */
    public static boolean enabled = true;
}
