/*
 * Declares Permission, which describes a request through its permission names, text, request code,
 * scene and checker class. It also declares per-kind interfaces that hand out the Permission for
 * each scene, and a callback for the request's outcome.
 */
package com.didi.sdk.business.api;

/**
 * Permission descriptors offered to the business modules; each checker class hands out the
 * Permission of a scene and handles its result.
 */
public interface PermissionServiceProvider {

    interface Permission {
        /**
         * These are the names that PermissionReporter puts into the event's permission parameter.
         */
        String[] getString();

        String getDesc();

        int getRequestCode();

        int getScene();

        Class<?> getCheckerClz();

        boolean isCompulsive();

        boolean checkOnPageStarted();
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface CalendarPermission {
        Permission getDefault();
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnScanCode();

        Permission getOnFaceVerify();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }
}
