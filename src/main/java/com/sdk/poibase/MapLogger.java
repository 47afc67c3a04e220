/*
 * Static logging facade that sends every call to LogBackend. When the remote flag is set, it also
 * formats a timestamped line and passes it to a LogSink on the main thread. The static initializer
 * configures LogBackend on class load, using MapSettings.enabled and the poibase_log_enable_switch
 * toggle.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MapLogger {

    /**
     * Bound to the main looper, so every sink write runs on the UI thread, whichever thread
     * logged.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Remote lines go to the log under the tag MapLogger.
    private static LogSink logSink = content -> Log.i("MapLogger", content.toString());
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());

    static {
        LogBackend.setEnabled(MapSettings.enabled);
        boolean mapLogEnabled = com.didichuxing.apollo.sdk.ApolloClient
                .getToggle("poibase_log_enable_switch").allow();
        LogBackend.setRemoteEnabled(mapLogEnabled);
    }

    public static void setLogFile(File file) {
        LogBackend.setLogFile(file);
    }

    public static void info(String tag, String message) {
        info(tag, message, false);
    }

    /**
     * The backend call always happens; the remote write is extra and depends on both the flag and
     * the checks in writeLogWithThrowable.
     */
    public static void info(String tag, String message, boolean remote) {
        LogBackend.info(tag, message);
        if (remote) writeLog(tag, message);
    }

    public static void debug(String tag, String message) {
        debug(tag, message, false);
    }

    public static void debug(String tag, String message, boolean remote) {
        LogBackend.debug(tag, message);
        if (remote) writeLog(tag, message);
    }

    public static void mapLog(String tag, String message) {
        // The suffix is added only in this two-argument form, so the tag "Pin" becomes "Pinmaplog:
        // "; the three-argument form uses the tag unchanged.
        mapLog(tag + "maplog: ", message, false);
    }

    public static void mapLog(String tag, String message, boolean remote) {
        LogBackend.mapLog(tag, message);
        if (remote) writeLog(tag, message);
    }

    public static void warn(String tag, String message) {
        warn(tag, message, false);
    }

    public static void warn(String tag, String message, boolean remote) {
        LogBackend.warn(tag, message);
        if (remote) writeLog(tag, message);
    }

    public static void error(String tag, String message) {
        error(tag, message, false);
    }

    public static void error(String tag, String message, boolean remote) {
        LogBackend.error(tag, message);
        if (remote) writeLog(tag, message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        errorWithThrowable(tag, message, throwable, false);
    }

    /**
     * The backend takes the throwable before the message, unlike this method's own parameter
     * order.
     */
    public static void errorWithThrowable(String tag, String message, Throwable throwable, boolean remote) {
        LogBackend.errorWithThrowable(tag, throwable, message);
        if (remote) writeLogWithThrowable(tag, message, throwable);
    }

    public static void writeLog(final String title, final String message) {
        writeLogWithThrowable(title, message, null);
    }

    /**
     * Timestamp, line text and stack trace are built on the calling thread, so the time reflects
     * when the log call was made, not when the main thread runs it.
     */
    public static void writeLogWithThrowable(final String title, final String message, final Throwable throwable) {
        // Nothing is formatted or posted when logging is off or no sink exists.
        if (!MapSettings.enabled || logSink == null) {
            return;
        }
        final String timestamp = dateFormat.format(new Date()); // not thread-safe
        // For title "Map" and message "ok", this gives "Map] ok" followed by a newline, and the
        // timestamp is prefixed when the line is written.
        final String content = new StringBuilder().append(title).append("] ").append(message).append('\n').toString();
        final String throwableText = (throwable != null) ? new StringBuilder().append("Throwable=").append(Log.getStackTraceString(throwable)).append('\n').toString() : "";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The sink is checked again here because the post runs later, on another thread.
                if (logSink != null) {
                    logSink.write(new StringBuilder().append(timestamp).append(content).append(throwableText).toString());
                }
            }
        });
    }

    /**
     * Receives one full, already-formatted log record per call.
     */
    public interface LogSink {
        public void write(CharSequence content);
    }

}
