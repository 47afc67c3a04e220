/*
 * Reads the driver's position from CityInfo, where LocationSdk.start stores each location fix.
 */
package com.didi.sdk.business.api;

/**
 * The driver's latest position.
 */
public class LocationProvider {
    public static final LocationProvider instance = new LocationProvider();

    public CityInfo.LatLng getLatLng() {
        return CityInfo.getInstance().getCoordinate();
    }
}
