/*
 * Tracks activities through lifecycle callbacks: created and resumed activities become the top
 * one, start and stop move a counter, and destroy clears the top only if it matches.
 * AppStateService reads the counter to decide whether the app is in the foreground.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities (registered on the Application at start): the top one and how
 * many are started.
 */
public final class ActivityService implements Application.ActivityLifecycleCallbacks {
    private static final ActivityService INSTANCE = new ActivityService();
    /**
     * Weak, so a finished activity can still be collected; getTopActivity may therefore return
     * null.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    /**
     * Started but not yet stopped activities; above zero means foreground, for example two starts
     * and one stop give 1.
     */
    private int startedCount;

    public static ActivityService getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public boolean isAppForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming sets the top again, so returning to an older activity makes it the top once
        // more.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying an activity that is not the current top leaves the top as it is.
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }
}
