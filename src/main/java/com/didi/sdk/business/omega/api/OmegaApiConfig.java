package com.didi.sdk.business.omega.api;

/**
 * Omega API configuration
 */
public final class OmegaApiConfig
{

    /**
     * the package name of business logic API
     */
    public static final String packageName = "com.didi.sdk.business.omega.api";

    /**
     * the version of SDK
     */
    public static final String sdkVersion = "1.0";

    /**
     * Inlined into callers at compile time; after changing it, rebuild every module that reads it,
     * or they keep the old value.
     */
    public static final int protocolVersion = 1;


    public static final String kfTag = "kf";

    /**
     * Whether debug mode is enabled
     */
    public static final boolean debugEnabled = false;

    /**
     * 渠道标识Tag
     */
    public static final String releaseChannel = "release";
    /**
     * Has the same value as kfTag, yet the two are independent constants, so edit both if they
     * must stay equal.
     */
    public static final String kfKey = "kf";
    public static final String hhKey = "hh";
    public static final String armAllKey = "armAll";
    public static final String kfArmAllKey = "kfArmAll";
}
