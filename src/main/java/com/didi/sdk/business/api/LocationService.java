/*
 * Starts a city-id update with the retry count from the location SDK's provider, or with 0 when
 * CityInfo holds no LocationSdk.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.location.LocationFlavor;

/**
 * Updates the city id by geo-reverse, asking again while LocationFlavor asks for a retry, at most
 * as often as the location SDK's retry count allows.
 */
public final class LocationService implements LocationServiceProvider {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void updateCityId(GetCityIdCallback callback) {
        LocationSdk sdk = CityInfo.getInstance().getLocationSdk();
        updateCityId(callback, sdk == null ? 0 : sdk.getConfig().getProvider().getRetryCount());
    }

    private void updateCityId(GetCityIdCallback callback, int retryCount) {
        // Each retry that LocationFlavor asks for starts a new call with the same callback and the
        // count one lower, for example 2, then 1, then 0.
        LocationFlavor.updateCityId(callback, isRetry -> {
            if (isRetry) {
                updateCityId(callback, retryCount - 1);
            }
        }, retryCount);
    }
}
