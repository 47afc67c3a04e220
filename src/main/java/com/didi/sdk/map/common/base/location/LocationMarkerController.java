/*
 * Keeps at most one marker on the map. The first setPosition adds it, later calls and
 * updateLocation move it, and updateOrientation rotates it. destroy removes it, so the next
 * position adds a new marker.
 */
package com.didi.sdk.map.common.base.location;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;

/***
 定位图标：首次定位时加到地图上，之后随定位和方向移动
 */
public class LocationMarkerController {
    private final Map map;
    /**
     * Null before the first position and again after destroy.
     */
    private Marker marker;

    public LocationMarkerController(Context context, Map map) {
        this.map = map;
    }

    public void setPosition(LatLng latLng) {
        if (marker == null) {
            marker = map.addMarker(latLng);
        } else {
            marker.setPosition(latLng);
        }
    }

    public void updateLocation(LatLng latLng, float accuracy) {
        setPosition(latLng);
    }

    /**
     * 还没有定位图标时返回 false
     */
    public boolean updateOrientation(float bearing) {
        if (marker == null) {
            return false;
        }
        marker.setRotation(bearing);
        return true;
    }

    public void destroy() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }
}
