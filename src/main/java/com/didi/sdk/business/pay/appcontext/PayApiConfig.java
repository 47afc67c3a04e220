package com.didi.sdk.business.pay.appcontext;

/**
 * Pay API configuration
 */
public final class PayApiConfig
{

    /**
     * the package name of business logic API
     */
    public static final String packageName = "com.didi.sdk.business.pay.api";

    /**
     * the version of SDK
     */
    public static final String sdkVersion = "1.0";

    /**
     * Callers inline this value when they compile, so a change needs their rebuild to take effect.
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
     * Same value as kfTag, yet independent, so keep both in step if they must match.
     */
    public static final String kfKey = "kf";
    public static final String hhKey = "hh";
    public static final String armAllKey = "armAll";
    public static final String kfArmAllKey = "kfArmAll";
}
