/*
 * Shared instance whose getImei always returns null and whose getDdfp reads ANDROID_ID through the
 * shared context.
 */
package com.didi.sdk.business.api;

import android.provider.Settings;

/**
 * Device identifiers. The IMEI is not readable by apps, so it is null.
 */
public class DeviceInfo {
    private static final DeviceInfo sInstance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return sInstance;
    }

    public String getImei() {
        return null;
    }

    /** Device fingerprint: the Android id of this device. */
    public String getDdfp() {
        // Needs ContextProviderService to hold a context; the value is read fresh on each call.
        return Settings.Secure.getString(ContextProviderService.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
