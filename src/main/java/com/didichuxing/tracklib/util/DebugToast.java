/*
 * Shows short toasts only in debuggable builds: init caches the FLAG_DEBUGGABLE bit once, and
 * showToast checks it before using the tracker's context.
 */
package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.didichuxing.tracklib.SecurityTracker;

/**
 * 开发中debug模式下弹Toast
 */
public class DebugToast {

    private static boolean debuggable = false;

    /**
     * Call before showToast; until then, or if reading the flags throws, debuggable stays false
     * and no toast appears.
     */
    public static void init(Context context) {
        try {
            debuggable = context.getApplicationInfo() != null
                    && (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Throwable e) {
            // nop
        }
    }

    /**
     * A true IS_PRODUCT suppresses the toast even in a debuggable build, and a null tracker
     * context skips it.
     */
    public static void showToast(boolean IS_PRODUCT, String str) {

        if (!debuggable) {
            return;
        }

        if (IS_PRODUCT) {
            return;
        }

        if (SecurityTracker.getInstance() instanceof SecurityTracker) {
            if (SecurityTracker.getInstance().getContext() != null) {
                Toast.makeText(SecurityTracker.getInstance().getContext(), str,
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    public static void dismissToast(boolean IS_PRODUCT, String str) {
    }

}
