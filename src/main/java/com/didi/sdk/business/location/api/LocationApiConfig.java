package com.didi.sdk.business.location.api;

/**
 * Location API configuration
 */
public final class LocationApiConfig
{

    /**
     * the package name of business logic API
     */
    public static final String packageName = "com.didi.sdk.business.location.api";

    /**
     * the version of SDK
     */
    public static final String sdkVersion = "1.0";

    /**
     * Compile-time constant, so callers copy its value in; a change only reaches code that is
     * recompiled against this class.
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
     * kfKey and kfTag hold the same value but are separate constants; changing one leaves the
     * other unchanged.
     */
    public static final String kfKey = "kf";
    public static final String hhKey = "hh";
    public static final String armAllKey = "armAll";
    public static final String kfArmAllKey = "kfArmAll";
}
