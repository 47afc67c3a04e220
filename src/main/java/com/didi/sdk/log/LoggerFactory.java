/*
 * Makes a new Logger on every call; nothing is cached per tag.
 */
package com.didi.sdk.log;

public class LoggerFactory {
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
