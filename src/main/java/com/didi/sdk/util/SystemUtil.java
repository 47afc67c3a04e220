/*
 * Reads the screen height in pixels from the system-wide Resources, not from an activity.
 */
package com.didi.sdk.util;

import android.content.res.Resources;

public class SystemUtil {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
