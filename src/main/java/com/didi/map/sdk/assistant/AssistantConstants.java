/*
 * Groups build and server settings as compile-time constants shared across the SDK.
 */
package com.didi.map.sdk.assistant;

/**
 * 用于存放常量与预处理信息
 */
public final class AssistantConstants {
    public static final String EMPTY_STRING = "";
    public static final String CLIENT_ROLE = "driver";
    public static final String BUILD_TYPE = "release";

    /**
     * A false compile-time constant lets the compiler drop code guarded by it.
     */
    public static final boolean DEBUG_ENABLED = false;
    public static final String POI_BASE_URL = "https://poi.map.example";

    public static final String SDK_VERSION = "0.0.511.1";
    public static final int PLATFORM_ID = 1;
    public static final String API_VERSION = "1.0";

    public static final String PACKAGE_NAME = "com.didi.map.sdk.assistant";

    /**
     * Holds the same value as POI_BASE_URL, but the two are separate fields and can be changed
     * independently.
     */
    public static final String POI_SERVER_URL = "https://poi.map.example";
}
