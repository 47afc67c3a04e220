package com.didi.sdk.business.appcontext.appcontext;

/**
 * Passport API configuration
 * 
 */
public final class PassportApiConfig {

    /**
     * the package name of business logic API
     */
    public static final String packageName = "com.didi.sdk.business.passport.api";

    /**
     * Whether debug mode is enabled
     */
    public static final boolean debugEnabled = false;

    /**
     * 渠道标识Tag
     */
    public static final String releaseChannel = "release";
    /**
     * Compile-time constant, copied into callers; it holds the same value as kfTag, but the two
     * are separate constants.
     */
    public static final String kfKey = "kf";
    public static final String hhKey = "hh";
    public static final String armAllKey = "armAll";
    public static final String kfArmAllKey = "kfArmAll";
    public static final String kfTag = "kf";
}
