/*
 * Static log sink. Each level method funnels into one synchronized log call, which drops
 * everything until setEnabled(true), then writes to logcat. It also appends to the file set by
 * setLogFile when the remote switch is on as well.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * MapLogger 的输出端：写 logcat，远程开关打开且设置了日志文件时追加到文件
 */
class LogBackend {

    /**
     * False until setEnabled is called, so nothing is logged by default.
     */
    private static boolean enabled;
    private static boolean remoteEnabled;
    private static File logFile;

    static void setEnabled(boolean enable) {
        enabled = enable;
    }

    static void setRemoteEnabled(boolean enable) {
        remoteEnabled = enable;
    }

    static void setLogFile(File file) {
        logFile = file;
    }

    static void info(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    static void mapLog(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    static void warn(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    static void error(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    static void errorWithThrowable(String tag, Throwable throwable, String message) {
        // The stack trace follows the message on a new line, in both logcat and the file.
        log(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    /**
     * Synchronized so that file appends from different threads do not interleave their lines.
     */
    private static synchronized void log(int priority, String tag, String message) {
        if (!enabled) {
            return;
        }
        Log.println(priority, tag, message);
        if (remoteEnabled && logFile != null) {
            // The file is opened in append mode on each call and closed by try-with-resources. A
            // write error is swallowed, so logging never throws.
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.append(tag).append(": ").append(message).append('\n');
            } catch (IOException ignore) {
            }
        }
    }
}
