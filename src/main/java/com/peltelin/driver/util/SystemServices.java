package com.peltelin.driver.util;

import android.content.Context;

public final class SystemServices {

    public static Object getSystemService(Context context, String name) {
        return SystemServiceUtil.getSystemService(context, name);
    }
}
