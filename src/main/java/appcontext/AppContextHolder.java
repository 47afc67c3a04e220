/*
 * Holds one application Context statically; getContext returns null until setApplicationContext
 * has run.
 */
package appcontext;

import android.content.Context;

public final class AppContextHolder {
    private static Context context;

    public static void setApplicationContext(Context appContext) {
        // A null appContext throws NullPointerException here.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
