// Stand-in for the security SDK's collector of app facts.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class SafeCollector {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
