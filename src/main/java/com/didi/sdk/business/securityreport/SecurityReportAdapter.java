/*
 * Implements SecurityReporter by passing every call straight to the static methods of
 * SecurityReportHelper, so the adapter keeps no reporting state of its own. init hands the
 * application and the isCom flag from the init parameters to the helper, which sets up the
 * security SDK that the report, token and listener calls go to. The listener is a single instance
 * created with the adapter, and it routes flush, raw and touch reports through the same helper.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityInitParams;
import com.didi.sdk.business.api.SecurityReporter;
import com.didichuxing.foundation.pay.appcontext.ProviderBinding;

/**
 * Security reporter backed by the security SDK
 */
@ProviderBinding(service = SecurityReporter.class)
public class SecurityReportAdapter implements SecurityReporter
{

    /**
     * Created once per adapter, so every call to getListener returns this same object; Listener
     * has no fields, so sharing it carries no state between callers.
     */
    private final ReporterListener listener = new Listener();

    @Override
    public void init(SecurityInitParams params)
    {
        // A null params throws NullPointerException here, before the helper's try block is
        // reached, so it is not caught or logged like other init failures.
        SecurityReportHelper.init(params.getApplication(), params.isCom());
    }

    @Override
    public void reportGrabOrderJoin(String str)
    {
        SecurityReportHelper.reportGrabOrderJoin(str);
    }

    @Override
    public void reportGrabOrder(String str)
    {
        SecurityReportHelper.reportGrabOrder(str);
    }

    @Override
    public void reportRefuseOrder(String str)
    {
        SecurityReportHelper.reportRefuseOrder(str);
    }

    @Override
    public void reportSpeedOrder(String str)
    {
        SecurityReportHelper.reportSpeedOrder(str);
    }

    @Override
    public void reportStartCharge(String str)
    {
        SecurityReportHelper.reportStartCharge(str);
    }

    @Override
    public void reportStopCharge(String str)
    {
        SecurityReportHelper.reportStopCharge(str);
    }

    @Override
    public String getSecurityToken(String str)
    {
        // Returns the token string from the helper unchanged, with no caching in the adapter.
        return SecurityReportHelper.getSecurityToken(str);
    }
    
    @Override
    public ReporterListener getListener()
    {
        return listener;
    }
    
    /**
     * Static nested class, so it holds no reference to the adapter that created it.
     */
    static class Listener implements ReporterListener
    {
        @Override
        public void flush()
        {
            SecurityReportHelper.flush();
        }

        @Override
        public void reportRaw(String raw)
        {
            SecurityReportHelper.reportRaw(raw);
        }

        @Override
        public void reportTouch(MotionEvent event)
        {
            SecurityReportHelper.reportTouch(event);
        }
        
    }
}
