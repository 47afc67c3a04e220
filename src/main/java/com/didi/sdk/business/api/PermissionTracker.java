package com.didi.sdk.business.api;

/**
 * Another name for {@link PermissionReporter}.
 */
public final class PermissionTracker {
    public static PermissionReporter getInstance() {
        return PermissionReporter.getInstance();
    }
}
