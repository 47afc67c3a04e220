/*
 * Returns fixed build identifiers as constants, and reads the package name and one string resource
 * from the shared context; instance and getInstance, and companyId and getCompanyId, are aliases
 * of each other.
 */
package com.didi.sdk.business.api;

/**
 * Facts about this app build.
 */
public class AppInfoService {
    private static final AppInfoService sInstance = new AppInfoService();

    public static AppInfoService getInstance() {
        return sInstance;
    }

    public static AppInfoService instance() {
        return sInstance;
    }

    public String getAppId() {
        return "10001";
    }

    public String getCompanyId() {
        return "1";
    }

    public String companyId() {
        return getCompanyId();
    }

    /**
     * Needs ContextProviderService to hold a context, or this throws NullPointerException.
     */
    public String getPackageName() {
        return ContextProviderService.getInstance().getContext().getPackageName();
    }

    public String appKey() {
        return "driver_android";
    }

    public String accessKeyId() {
        return "1";
    }

    public String appMarketChannel() {
        return "default";
    }

    public String bizType() {
        return "gs";
    }

    public int textCursorColor() {
        return 0xFFFC9153;
    }

    /** The text of the go-offline action. */
    public String linkStateOfflineAction() {
        // Reads the string fresh from resources each call, so it follows the device language.
        return ContextProviderService.getInstance().getContext().getString(com.peltelin.driver.R.string.link_state_offline_action);
    }
}
