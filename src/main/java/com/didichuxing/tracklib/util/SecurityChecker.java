/*
 * Forwards v, i, d and e messages to android.util.Log, each gated on
 * SharedPrefsProvider.isLogEnabled() at the time of the call; the message-only forms of v, i and d
 * use the tag SecurityChecker.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

/**
 * 日志包装类，仅在日志开关打开时输出日志
 */
public class SecurityChecker {

    private static final String TAG = "SecurityChecker";

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (SharedPrefsProvider.isLogEnabled()) {
            Log.v(tag, msg);
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (SharedPrefsProvider.isLogEnabled()) {
            Log.i(tag, msg);
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (SharedPrefsProvider.isLogEnabled()) {
            Log.d(tag, msg);
        }
    }

    /**
     * There is no message-only e; this form passes a null Throwable, so only the tag and message
     * are logged.
     */
    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (SharedPrefsProvider.isLogEnabled()) {
            Log.e(tag, msg, tr);
        }
    }

}
