/*
 * Keeps one process-wide application Context; getAppContext returns null until setAppContext
 * receives a non-null Context.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AppContextHolder {

    /**
     * Volatile so a value written on one thread is seen by readers on others.
     */
    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 保存传入 Context 的 ApplicationContext，null 时忽略
     */
    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
