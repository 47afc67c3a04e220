/*
 * Writes log lines to android.util.Log under the DriverSdk tag, unless a tag is given. log is
 * another name for info. setConfig and getConfig store and return a LogConfig.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The SDK's logger; every line goes to android.util.Log.
 */
public class SdkLogger {
    private static final String TAG = "DriverSdk";
    /**
     * getInstance and instance both return this one object.
     */
    public static final SdkLogger instance = new SdkLogger();
    private LogConfig mConfig;

    public static SdkLogger getInstance() {
        return instance;
    }

    public static SdkLogger instance() {
        return instance;
    }

    public void setConfig(LogConfig config) {
        mConfig = config;
    }

    public LogConfig getConfig() {
        return mConfig;
    }

    public void debug(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public void debug(String msg, Throwable throwable) {
        Log.d(TAG, String.valueOf(msg), throwable);
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void log(String msg) {
        info(msg);
    }

    public void log(String tag, String msg) {
        info(tag, msg);
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void warn(String msg) {
        Log.w(TAG, msg);
    }

    public void warn(String msg, Throwable throwable) {
        Log.w(TAG, msg, throwable);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
