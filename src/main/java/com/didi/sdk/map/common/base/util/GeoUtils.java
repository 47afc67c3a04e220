/*
 * Compares coordinates and measures distance. Two points count as nearby when each axis differs by
 * at most 0.00001 degrees, and as the same only on exact equality. greatCircleDistance returns
 * meters on a sphere with a fixed radius, and getCoordType maps the map vendor to a coordinate
 * system name.
 */
package com.didi.sdk.map.common.base.util;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    /**
     * Sphere radius in meters used by greatCircleDistance.
     */
    private static double EARTH_RADIUS = 6370693.5;
    /**
     * Degrees to radians, about pi / 180.
     */
    private static double degToRad = 0.01745329252;

    public static boolean isNearbyLatLng(LatLng latLng1, LatLng latLng2) {
            // Either point null gives false; both latitude and longitude must pass the tolerance.
            if (latLng1 != null && latLng2 != null &&
                isCloseEnough(latLng1.latitude, latLng2.latitude) &&
                isCloseEnough(latLng1.longitude, latLng2.longitude)) {
            return true;
        }
        return false;
    }

    /*
    判断两点坐标是否相等
     */
    public static boolean isSameLatLng(LatLng latLng1, LatLng latLng2) {
        // Exact double comparison, so values that differ only by rounding count as different
        // points.
        if (latLng1 != null && latLng2 != null && latLng1.latitude == latLng2.latitude &&
                latLng1.longitude == latLng2.longitude) {
            return true;
        }
        return false;
    }

    /*
    判断两个点是否相同
     */
    public static boolean isSamePoi(RpcPoi rpcPoi1, RpcPoi rpcPoi2) {
        // Both POIs must be non-null with valid base info, otherwise the result is false.
        if (rpcPoi1 != null && rpcPoi1.isBaseInfoValid() &&
                rpcPoi2 != null && rpcPoi2.isBaseInfoValid()) {
            LatLng latLng1 = new LatLng(rpcPoi1.base_info.lat, rpcPoi1.base_info.lng);
            LatLng latLng2 = new LatLng(rpcPoi2.base_info.lat, rpcPoi2.base_info.lng);
            return isSameLatLng(latLng1, latLng2);
        }
        return false;
    }

    private static boolean isCloseEnough(double d1, double d2) {
        // The float literal widens to double. Example: 39.900000 and 39.900008 differ by 0.000008
        // and pass.
        if (Math.abs(d1 - d2) > 0.00001f) {
            return false;
        }
        return true;
    }

    /**
     * 计算两个坐标点之间的实际距离(米)
     */
    public static double greatCircleDistance(double fromLon, double fromLat, double toLon, double toLat) {
        // Arguments arrive longitude first, then latitude.
        double fromLat_rad = fromLat * degToRad;
        double toLat_rad = toLat * degToRad;

        // Spherical law of cosines: the cosine of the central angle between the two points.
        double cos_angle = (Math.sin(fromLat_rad) * Math.sin(toLat_rad)) + (Math.cos(fromLat_rad) * Math.cos(toLat_rad) * Math.cos((fromLon * degToRad) - (toLon * degToRad)));

        // Rounding can push the cosine slightly past ±1, where Math.acos returns NaN. Clamping
        // gives 0 for identical points instead.
        if (cos_angle > 1) {
            cos_angle = 1;
        } else if (cos_angle < -1) {
            cos_angle = -1;
        }

        // Example: (0,0) to (1,0) gives an angle of 0.01745329252 rad, about 111,190 m.
        return EARTH_RADIUS * Math.acos(cos_angle);
    }

    /**
     * map为GOOGLE最终选择wgs84,其他为gcj02,
     */
    public static String getCoordType(MapVendor mapVendor) {
        // GOOGLE maps to wgs84; every other vendor, and null, maps to gcj02.
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }


}
