package com.didi.sdk.business.securityreport;

/**
 * Security report configuration
 *
 */
public final class SecurityReportConfig {

    /**
     * the package name of this module
     */
    public static final String packageName = "com.didi.sdk.business.securityreport";

    /**
     * Whether debug mode is enabled
     */
    public static final boolean debugEnabled = false;

    /**
     * 渠道标识Tag
     */
    public static final String releaseChannel = "release";
    /**
     * kfKey and kfTag both hold "kf" but are separate constants; updating one does not update the
     * other.
     */
    public static final String kfKey = "kf";
    public static final String hhKey = "hh";
    public static final String armAllKey = "armAll";
    public static final String kfArmAllKey = "kfArmAll";
    public static final String kfTag = "kf";
}
