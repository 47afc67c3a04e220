/*
 * All four tracking methods end in trackEvent(String, Map), which only writes an info log line;
 * getInstance and instance return the same object.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

/**
 * Event tracking: each event is written to the log under the tag "Analytics".
 */
public class Analytics {
    private static final Analytics sInstance = new Analytics();

    public static Analytics getInstance() {
        return sInstance;
    }

    public static Analytics instance() {
        return sInstance;
    }

    public void trackEvent(String eventId) {
        // With no params the map is empty, so the line ends in {}, for example "login {}".
        trackEvent(eventId, Collections.emptyMap());
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        // The map's own toString forms the rest of the line, and a null map prints as null.
        Log.i("Analytics", eventId + " " + params);
    }

    public void track(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    public void trackEventWithParams(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }
}
