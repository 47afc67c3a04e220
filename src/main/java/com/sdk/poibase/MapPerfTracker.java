/*
 * Gathers one session's map start-up metrics into a single map and reports them once as the Omega
 * event map_element_show_time. Each record method is synchronized on the singleton and sets its
 * keys only on first call, so later calls cannot change a value. reportMapElementShow fills every
 * missing time key with -1, sends the whole map once, and blocks further sends until reset clears
 * the map and the sent flag. recordAnnotationUpdate triggers that report, so the annotation update
 * usually ends a session's measurements.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerfTracker {

    /**
     * The launch-type key holds one of the two values below.
     */
    public static final String appLaunchType = "app_launch_type";
    public static final String coldStartType = "cold";
    public static final String hotStartType = "hot";

    /**
     * Attribute names used as map keys. Time keys hold epoch milliseconds, or -1 when still
     * missing at report time.
     */
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String appLaunchTime = "app_launch_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String addProductIdTime = "add_productid_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locStartTime = "loc_start_time";

    public static final String productId = "productid";

    /**
     * Guarded by the class lock through the synchronized getInstance.
     */
    private static MapPerfTracker instance;

    /**
     * Set once the event has been sent. Only reset clears it, so a session reports at most once.
     */
    private boolean eventSent = false;

    /**
     * Values are mixed, holding Long times, Double coordinates, Integer codes and String types,
     * because they pass straight into the event attributes.
     */
    private Map<String, Object> timestamps;

    private MapPerfTracker() {
        timestamps = new HashMap<String, Object>();
    }

    public static synchronized MapPerfTracker getInstance() {
        if (instance == null) {
            instance = new MapPerfTracker();
        }

        return instance;
    }

    /**
     * Every call emits a tracker event, but only the first timestamp for a given id is stored.
     */
    public synchronized void recordTrack(String trackId) {

        long timestamp = System.currentTimeMillis();

        MapEventTracker.track("Track", "", trackId, timestamp);

        if (!timestamps.containsKey(trackId)) {
            timestamps.put(trackId, timestamp);
        }
    }

    public synchronized void touch() {
        if (timestamps == null) {
            return;
        }
    }

    /**
     * The launch type and time are set together, keyed only on the type, so a hot start recorded
     * after a cold one is ignored.
     */
    public synchronized void recordAppLaunch(String launchType) {
        if (timestamps.get(appLaunchType) == null) {
            timestamps.put(appLaunchType, launchType);
            timestamps.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int map_vendor) {
        if (timestamps.get(mapVendor) == null) {
            timestamps.put(mapVendor, map_vendor);
        }
    }

    /**
     * Presence is tested on the longitude key alone, and the three keys are always written
     * together.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (timestamps.get(locFirstShowLng) == null) {
            timestamps.put(locFirstShowLng, lng);
            timestamps.put(locFirstShowLat, lat);
            timestamps.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The time comes from the caller rather than the clock, so the caller sets the time base.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (timestamps.get(pinRequestLng) == null) {
            timestamps.put(pinRequestLng, lng);
            timestamps.put(pinRequestLat, lat);
            timestamps.put(pinRequestTime, time);
        }
    }

    /**
     * The state is stored with the first response only; a later response with a different state is
     * dropped.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (timestamps.get(pinResponseLng) == null) {
            timestamps.put(pinResponseLng, lng);
            timestamps.put(pinResponseLat, lat);
            timestamps.put(pinResponseState, state);
            timestamps.put(pinResponseTime, time);
        }
    }

    /**
     * Keyed on the latitude entry, and written with its paired longitude.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (timestamps.get(pinResultLat1) == null) {
            timestamps.put(pinResultLat1, lat);
            timestamps.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timestamps.get(pinResultLat2) == null) {
            timestamps.put(pinResultLat2, lat);
            timestamps.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timestamps.get(pinResultLat3) == null) {
            timestamps.put(pinResultLat3, lat);
            timestamps.put(pinResultLng3, lng);
        }
    }

    /**
     * The report is sent even when an earlier update already filled these keys; eventSent stops it
     * going out twice.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (timestamps.get(annotationUpdateLng) == null) {
            timestamps.put(annotationUpdateLng, lng);
            timestamps.put(annotationUpdateLat, lat);
            timestamps.put(annotationUpdateTime, time);
        }

        reportMapElementShow();
    }

    /**
     * The product id and the time it was added are stored together on the first call.
     */
    public synchronized void recordProductId(int pid) {
        if (timestamps.get(productId) == null) {
            timestamps.put(productId, pid);
            timestamps.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstError(int errCode) {
        if (timestamps.get(locFirstErrCode) == null) {
            timestamps.put(locFirstErrCode, errCode);
            timestamps.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the code and response time are stored here; the request-time key is never written by
     * the shown code.
     */
    public synchronized void recordLocationPoiResponse(int code) {
        if (timestamps.get(locationPoiResponseCode) == null) {
            timestamps.put(locationPoiResponseCode, code);
            timestamps.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Also clears any -1 placeholders, so the next session records fresh values and can send its
     * own event.
     */
    public synchronized void reset() {
        timestamps.clear();
        eventSent = false;
    }

    /**
     * The placeholders stay after the report. For example, if the map is created only after the
     * annotation update, mapCreateTime is already -1, so recordMapCreate ignores it until reset.
     */
    public synchronized void reportMapElementShow() {
        if (timestamps.get(mapCreateTime) == null) {
            timestamps.put(mapCreateTime, -1);
        }
        if (timestamps.get(mapInitializeTime) == null) {
            timestamps.put(mapInitializeTime, -1);
        }
        if (timestamps.get(locFirstShowTime) == null) {
            timestamps.put(locFirstShowTime, -1);
        }
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, -1);
        }
        if (timestamps.get(pinRequestTime) == null) {
            timestamps.put(pinRequestTime, -1);
        }
        if (timestamps.get(pinResponseTime) == null) {
            timestamps.put(pinResponseTime, -1);
        }
        if (timestamps.get(annotationUpdateTime) == null) {
            timestamps.put(annotationUpdateTime, -1);
        }
        if (timestamps.get(addProductIdTime) == null) {
            timestamps.put(addProductIdTime, -1);
        }
        if (timestamps.get(locFirstErrTime) == null) {
            timestamps.put(locFirstErrTime, -1);
        }
        // No shown method records this key, so it is -1 unless recorded by other code.
        if (timestamps.get(internalMapInitializedTime) == null) {
            timestamps.put(internalMapInitializedTime, -1);
        }

        // All entries, including coordinates and codes, become event attributes. Entries that were
        // never recorded are absent, apart from the time keys filled with -1 above.
        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            eventSent = true;
        }
    }
}
