/*
 * Sends one analytics event per permission result, built from the permission's names, its scene
 * and a granted flag.
 */
package com.didi.sdk.business.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reports the result of a permission request as the event tech_permission_result; type tells the
 * kind of permission (1 camera, 3 phone info, 4 storage, 5 calendar).
 */
public class PermissionReporter {
    private static final PermissionReporter INSTANCE = new PermissionReporter();

    public static PermissionReporter getInstance() {
        return INSTANCE;
    }

    public void reportGranted(int type, PermissionServiceProvider.Permission permission) {
        report(type, permission, true);
    }

    public void reportDenied(int type, PermissionServiceProvider.Permission permission) {
        report(type, permission, false);
    }

    /**
     * permission must not be null, since its names and scene are read.
     */
    private void report(int type, PermissionServiceProvider.Permission permission, boolean granted) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The name array is sent as text; for example, names a and b become "[a, b]".
        params.put("permission", Arrays.toString(permission.getString()));
        params.put("scene", permission.getScene());
        // A grant is sent as 1 and a denial as 0.
        params.put("granted", granted ? 1 : 0);
        Analytics.getInstance().trackEventWithParams("tech_permission_result", params);
    }
}
