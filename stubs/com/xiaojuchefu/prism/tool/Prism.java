// Stand-in for the Prism UI-event tracking SDK: keeps its settings and logs its start.
package com.xiaojuchefu.prism.tool;

import android.app.Application;
import android.util.Log;

public class Prism {
    private static String sPackageName;
    private static String sOmegaHost;

    public static void setPackageName(String packageName) {
        sPackageName = packageName;
    }

    public static void setOmegaHost(String omegaHost) {
        sOmegaHost = omegaHost;
    }

    public static void init(Application app) {
        Log.i("Prism", "init " + sPackageName + " " + sOmegaHost);
    }
}
