/*
 * Declares the security reporting calls: init with SecurityInitParams, one string-taking report
 * per order or charge action, a token lookup by string, and a listener getter.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.securityreport.ReporterListener;

/**
 * Reports driver risk events to the security SDK; the implementation is bound in
 * META-INF/services.
 */
public interface SecurityReporter {

    void init(SecurityInitParams params);

    void reportGrabOrderJoin(String str);

    void reportGrabOrder(String str);

    void reportRefuseOrder(String str);

    void reportSpeedOrder(String str);

    void reportStartCharge(String str);

    void reportStopCharge(String str);

    String getSecurityToken(String str);

    ReporterListener getListener();
}
