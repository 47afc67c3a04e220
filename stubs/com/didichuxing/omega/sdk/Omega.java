// Stand-in for the omega analytics SDK: each tracked event is written to the log under "Analytics".
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

public class Omega {

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        trackEvent(event.getEventId(), event.getAttrs());
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Log.i("Analytics", eventId + " " + attrs);
    }
}
