/*
 * Fixed build constants for this SDK package: flavor, build type, prefixes, scheme, ABI filter,
 * resource package, channel code and a false debuggable flag.
 */
package com.kf.sdk.resources;

public final class SdkConfig {
    public final static String flavorName = "kfArmAll";
    public final static String buildType = "release";
    public final static String appPrefix = "kf";
    public final static String scheme = "kf";
    public final static String abiFilter = "armAll";
    public final static String resourcePackage = "com.kf.sdk.resources";
    public final static String channelCode = "hh";
    public final static boolean debuggable = false;
}
