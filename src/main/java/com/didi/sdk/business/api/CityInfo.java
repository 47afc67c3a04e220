/*
 * Holds the current city and coordinate, set from outside through setCity and setCoordinate and
 * read through many alias getters. The coordinate getters fall back to 0 when no position is set.
 * The registered LocationSdk is started on register and later supplies the provider path and base
 * url that getCityConfig packs into nested holder objects.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;

/**
 * The driver's current city and position, and the location SDK that keeps them.
 */
public class CityInfo {
    public static final CityInfo instance = new CityInfo();
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    private volatile String mCityId;
    private volatile String mCityName;
    private volatile LatLng mCoordinate;
    /**
     * Not volatile; null until register stores an sdk.
     */
    private LocationSdk mLocationSdk;

    public static CityInfo getInstance() {
        return instance;
    }

    public static CityInfo get() {
        return instance;
    }

    public static CityInfo instance() {
        return instance;
    }

    /**
     * Stores the sdk before starting it, so getLocationSdk already returns it while start runs.
     */
    public void register(LocationSdk sdk) {
        mLocationSdk = sdk;
        sdk.start();
    }

    public LocationSdk getLocationSdk() {
        return mLocationSdk;
    }

    public void setCity(String cityId, String cityName) {
        mCityId = cityId;
        mCityName = cityName;
    }

    /**
     * One immutable LatLng, so lat and lng are published together and a reader never sees a new
     * lat with an old lng.
     */
    public void setCoordinate(double lat, double lng) {
        mCoordinate = new LatLng(lat, lng);
    }

    public String getCityId() {
        return mCityId;
    }

    public String cityId() {
        return getCityId();
    }

    public String cityName() {
        return mCityName;
    }

    public LatLng getCoordinate() {
        return mCoordinate;
    }

    public double getLat() {
        // Reads the field once into a local so the null check and the read use the same object;
        // getLat gives 0.0 before any setCoordinate.
        LatLng c = mCoordinate;
        return c == null ? 0 : c.lat;
    }

    public double lat() {
        return getLat();
    }

    public double getLatitude() {
        return getLat();
    }

    public double getLng() {
        // Same single read as getLat; 0.0 before any coordinate is set.
        LatLng c = mCoordinate;
        return c == null ? 0 : c.lng;
    }

    public double lng() {
        return getLng();
    }

    public double getLongitude() {
        return getLng();
    }

    /** 1 when the device's location switch is on, else 0. */
    public int locateSwitchStatus() {
        LocationManager lm = (LocationManager) ContextProviderService.getInstance().getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // Returns 1 only when the location service exists and reports location enabled; with the
        // switch off the result is 0.
        return lm != null && lm.isLocationEnabled() ? 1 : 0;
    }

    /** The geo-reverse entry of the registered location SDK; null before one is registered. */
    public CityConfig getCityConfig() {
        // Copied to a local so the null check and the later calls use the same sdk.
        LocationSdk sdk = mLocationSdk;
        if (sdk == null) {
            return null;
        }
        LocationSdk.Config.Provider provider = sdk.getConfig().getProvider();
        // The provider's path goes into url and its base url into host; isNeedCounty is always
        // false here.
        return new CityConfig(new CityConfig.Entry(new CityConfig.Detail(provider.getPath(), provider.getBaseUrl(), false)));
    }

    /**
     * Immutable latitude and longitude pair.
     */
    public static class LatLng {
        public final double lat;
        public final double lng;

        public LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    /**
     * Three nested holders, each wrapping the next, so readers reach values as
     * config.entry.detail.url and config.entry.detail.host.
     */
    public static class CityConfig {
        public final Entry entry;

        public CityConfig(Entry entry) {
            this.entry = entry;
        }

        public static class Entry {
            public final Detail detail;

            public Entry(Detail detail) {
                this.detail = detail;
            }
        }

        public static class Detail {
            public final String url;
            public final String host;
            public final boolean isNeedCounty;

            public Detail(String url, String host, boolean isNeedCounty) {
                this.url = url;
                this.host = host;
                this.isNeedCounty = isNeedCounty;
            }
        }
    }
}
