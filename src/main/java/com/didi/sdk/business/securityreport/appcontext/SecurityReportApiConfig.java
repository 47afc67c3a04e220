package com.didi.sdk.business.securityreport.appcontext;

/**
 * Security report API configuration
 */
public final class SecurityReportApiConfig
{

    /**
     * the package name of business logic API
     */
    public static final String packageName = "com.didi.sdk.business.securityreport.api";

    /**
     * the version of SDK
     */
    public static final String sdkVersion = "1.0";

    /**
     * Compile-time constant, inlined where it is read; modules built against an earlier value keep
     * it until they are recompiled.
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
     * Shares its value with kfTag, but they remain distinct constants.
     */
    public static final String kfKey = "kf";
    public static final String hhKey = "hh";
    public static final String armAllKey = "armAll";
    public static final String kfArmAllKey = "kfArmAll";
}
