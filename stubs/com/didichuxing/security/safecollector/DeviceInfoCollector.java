// Stand-in for the security SDK's collector of device facts: the device identifier and model.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfoCollector {

    public static String getIdentifier(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
