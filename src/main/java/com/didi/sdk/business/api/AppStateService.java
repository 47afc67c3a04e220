/*
 * Delegates to ActivityService, so the answer is true only while at least one activity is started,
 * and it depends on ActivityService receiving the lifecycle callbacks.
 */
package com.didi.sdk.business.api;

/**
 * Whether the app is in the foreground, from the activities that ActivityService follows.
 */
public final class AppStateService {
    private static final AppStateService INSTANCE = new AppStateService();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    public boolean isAppForeground() {
        return ActivityService.getInstance().isAppForeground();
    }
}
