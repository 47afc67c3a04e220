/*
 * Holds one process-wide LogConfig set from outside; getLogConfig returns whatever setLogConfig
 * stored last, or null if it was never called.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * A log config supplied from outside the app's own start-up; null when none was supplied.
 */
public class LogConfigProvider {
    private static final LogConfigProvider sInstance = new LogConfigProvider();
    private LogConfig mLogConfig;

    public static LogConfigProvider instance() {
        return sInstance;
    }

    public void setLogConfig(LogConfig config) {
        mLogConfig = config;
    }

    public LogConfig getLogConfig(Context context) {
        return mLogConfig;
    }
}
