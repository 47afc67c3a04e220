package com.didi.sdk.tools.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtil {
    private const val EARTH_RADIUS = 6378137.0

    /**
     * Great-circle distance in meters between two points given in degrees.
     */
    @JvmStatic
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1) / 2
        val dLng = Math.toRadians(lng2 - lng1) / 2
        val h = sin(dLat) * sin(dLat) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng) * sin(dLng)
        return 2 * EARTH_RADIUS * asin(sqrt(h))
    }
}
