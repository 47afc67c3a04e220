/*
 * Measures the distance between two latitude/longitude pairs by wrapping each in a LatLng,
 * latitude first, and handing both to MapUtils.
 */
package com.didi.sdk.tools.utils

import com.didi.common.map.model.LatLng
import com.sdk.address.util.MapUtils

object DistanceUtil {
    /**
     * Distance in meters between two points given in degrees.
     */
    @JvmStatic
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double =
        MapUtils.calculateDistance(LatLng(lat1, lng1), LatLng(lat2, lng2))
}
