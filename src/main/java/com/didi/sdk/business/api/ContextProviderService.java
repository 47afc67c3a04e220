/*
 * One shared holder for the application context; every getter returns the same stored value, which
 * is null until setContext runs.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Hands out the application context that DriverApp keeps at start.
 */
public class ContextProviderService {
    private static final ContextProviderService sInstance = new ContextProviderService();
    private Context mContext;

    public static ContextProviderService getInstance() {
        return sInstance;
    }

    public static ContextProviderService getContextHolder() {
        return sInstance;
    }

    public void setContext(Context context) {
        // Keeps the application context, not the caller's, so passing an activity does not keep
        // that activity alive after it finishes.
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public Context getAppContext() {
        return mContext;
    }
}
