/*
 * Returns Build.MODEL, the model name the device reports, from a shared instance.
 */
package com.didi.sdk.business.api;

import android.os.Build;

/**
 * The device model the app runs on.
 */
public class CarModelService {
    private static final CarModelService sInstance = new CarModelService();

    public static CarModelService getInstance() {
        return sInstance;
    }

    public String getModel() {
        return Build.MODEL;
    }
}
