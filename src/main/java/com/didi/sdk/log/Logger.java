/*
 * Tagged logger that forwards info lines to SdkLogger. Its constructor is package-private, so
 * instances come from LoggerFactory.
 */
package com.didi.sdk.log;

import com.didi.sdk.business.api.SdkLogger;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void info(String msg) {
        SdkLogger.getInstance().info(tag, msg);
    }
}
