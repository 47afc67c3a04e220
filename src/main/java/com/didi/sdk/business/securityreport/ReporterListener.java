/*
 * Receiver for flushes, raw strings and touch events passed to it.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

public interface ReporterListener {

    void flush();

    void reportRaw(String raw);

    void reportTouch(MotionEvent event);
}
