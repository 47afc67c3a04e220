/*
 * Reports a map event to the analytics SDK under eventId, with category, label and time as its
 * attributes.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

class MapEventTracker {

    static void track(String category, String label, String eventId, long time) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("category", category);
        attrs.put("label", label);
        attrs.put("time", time);
        OmegaSDK.trackEvent(eventId, attrs);
    }
}
