/*
 * Java entry point that forwards delayed posts to TaskHandler's main-thread handler.
 */
package com.didi.sdk.util;

import com.didi.sdk.tools.utils.TaskHandler;

public class UiThreadHandler {
    public static void postDelayed(Runnable runnable, long delayMillis) {
        TaskHandler.postDelayed(runnable, delayMillis);
    }
}
