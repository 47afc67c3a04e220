/*
 * Moves or animates the map camera to a coordinate, either keeping the current zoom or setting
 * one. Each move stops any running animation first and does nothing when the map or target is
 * null. Animated moves use a duration of 100 and log the camera center around the call.
 * centerOnMarkerDelayed posts to the UI thread after a delay, runs the marker's animation and then
 * handles a pending POI if the camera is centered on it.
 */
package com.didi.sdk.map.common.base.util;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LoggerFactory;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.util.UiThreadHandler;
import com.sdk.poibase.MapLogger;

/***
 *镜头控制统一化
 */
public class CameraUtils {
    private static final String TAG = "CameraUtils";

    public static void moveCamera(Map map, LatLng latLng) {
        // Animated move that keeps the current zoom.
        moveCameraAnimatedWithZoom(map, latLng, true, false);
    }

    public static void moveCameraAnimatedWithZoom(Map map, LatLng latLng, boolean animated, boolean hasZoom) {
        if (null == latLng || null == map) return;
        // Stops the running animation so it cannot carry on over the new target.
        map.stopAnimation();
        if (!animated) {
            if (hasZoom) {
                // hasZoom selects a fixed zoom of 18; otherwise only the center changes.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        } else {
            LoggerFactory.getLogger(TAG).info("animateCamera " + latLng);
            // The center is read before and right after animateCamera is started and both values
            // are logged.
            LatLng target = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center before moveCamera:" + target);
            if (hasZoom) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }
            target = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center after moveCamera:" + target);
        }
    }
    
    

    public static void centerOnMarkerDelayed(final Map map, final HpCommonPoiMarker poiMarker, final com.didi.sdk.map.common.base.poi.model.PoiInfo poi, long delay) {
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With a null marker nothing runs, and the POI is not handled.
                if (poiMarker != null) {
                    poiMarker.startAnimation(new CommonPoiSelectMarkerView.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd() {
                            LatLng key_latlng = new LatLng(poi.getRpcPoi().base_info.lat, poi.getRpcPoi().base_info.lng);
                            LatLng targetCur = map.getCameraPosition().target;
                            // The POI counts as reached only when the camera target is within
                            // 0.00001 degrees of its latitude and of its longitude, as checked by
                            // GeoUtils.isNearbyLatLng.
                            if (targetCur != null && GeoUtils.isNearbyLatLng(key_latlng, targetCur)) {
                                // Only a POI that is still pending is handled, so a POI whose
                                // handle already ran is not handled again.
                                if (poi.isPending()) {
                                    poi.handle();
                                }
                            }
                        }
                    });
                }
            }
        }, delay);
    }


    public static void moveCameraToZoom(Map map, LatLng latLng, boolean animated, float zoom) {
        if (null == latLng || null == map) return;
        map.stopAnimation();
        if (!animated) {
            // A zoom of 0 or less means no zoom was given: the instant move then uses 18, while
            // the animated branch below uses 15.
            if (zoom > 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
            }
        } else {
            LatLng target = map.getCameraPosition().target;
            if (zoom > 0) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15), 100, null);
            }
            MapLogger.mapLog(TAG, "map center before moveCamera--target：" + target + "--- latLng：" + latLng);
        }
    }

    /**
     * 动画移动地图，不改变地图缩放级别
     */
    public static void moveCameraAnimated(Map map, LatLng latLng, boolean animated) {
        if (null == latLng || null == map) return;
        map.stopAnimation();
        if (!animated) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            LatLng target = map.getCameraPosition().target;
            // Keeps the current zoom and animates only the center, with a duration of 100.
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            MapLogger.mapLog(TAG, "map center before moveCamera--target：" + target + "--- latLng：" + latLng);
        }
    }

}
