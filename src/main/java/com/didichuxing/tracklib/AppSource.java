/*
 * Closed set of app origins that a host reports through ITrackerContext.
 */
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_DRIVER,
    DIDI_HITCHHIKING
}
