/*
 * Carries the Application and the com flag passed to SecurityReporter.init; both are fixed at
 * construction.
 */
package com.didi.sdk.business.api;

import android.app.Application;

public final class SecurityInitParams {

    private final Application application;
    private final boolean com;

    public SecurityInitParams(Application application, boolean com) {
        this.application = application;
        this.com = com;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isCom() {
        return com;
    }
}
