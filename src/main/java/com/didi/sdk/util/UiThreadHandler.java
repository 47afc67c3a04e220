package com.didi.sdk.util;

public class UiThreadHandler {
    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return com.didi.sdk.tools.utils.UiThreadHandler.postDelayed(runnable, delayMillis);
    }
}
