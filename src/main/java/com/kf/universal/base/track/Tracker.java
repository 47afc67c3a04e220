/*
 * Sends an event id and a parameter map to the analytics SDK, first adding order context from
 * PayParamsHolder when it holds a value.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    public static void track(String eventId) {
        track(eventId, null);
    }

    public static void track(String eventId, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsHolder.INSTANCE.get();
        if (payParams != null) {
            // A null map is replaced only here, so without pay params trackEvent receives null; a
            // map passed in is changed in place.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(TrackingKeys.EventKeys.BUSINESS_ID, payParams.bid);
            params.put(TrackingKeys.EventKeys.ORDER_ID, payParams.oid);
            params.put(TrackingKeys.EventKeys.ORDER_STATUS, payParams.orderStatus);
            params.put(TrackingKeys.EventKeys.CARLEVEL, payParams.carLevel);
            // Prepay orders always report source 1; other orders report their own source value.
            params.put(TrackingKeys.EventKeys.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(eventId, params);
    }

}
