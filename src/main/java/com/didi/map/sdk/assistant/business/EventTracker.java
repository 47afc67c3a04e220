/*
 * Builds analytics events: builder names an event, put adds parameters fluently, and track sends
 * the name and collected map through the tracking SDK.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static TrackBuilder builder(String eventName) {
        return new TrackBuilder(eventName);
    }

    /**
     * Private constructor blocks instantiation; use the static builder method.
     */
    private EventTracker() {
        // can not construct
    }

    public static class TrackBuilder {

        private final String eventName;
        private final Map<String, Object> params = new HashMap<>();

        private TrackBuilder(String eventName) {
            this.eventName = eventName;
        }

        public TrackBuilder put(String key, Object value) {
            // A repeated key overwrites the earlier value, and HashMap accepts null keys and
            // values.
            params.put(key, value);

            return this;
        }

        public void track() {
            OmegaSDK.trackEvent(eventName, params);
        }
    }
}
