/*
 * Holds the location settings gathered by Builder and, once start is called, keeps CityInfo fed
 * with device positions and refreshes the city id on a repeating cycle. Location fixes arrive on
 * the main looper and are written straight into CityInfo. A main-thread Handler re-posts a single
 * Runnable, and each run asks LocationService for a new city id. The instance keeps the Builder
 * object itself, so getConfig always reads the builder's current config, and a later setConfig on
 * that builder changes what an already built LocationSdk sees.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * The location SDK's settings: who asks, and the config that tells it the online and serving
 * state and where city ids are looked up.
 */
public class LocationSdk {

    public interface Config {
        boolean isOnline();

        boolean isServingEnabled();

        Provider getProvider();

        /** The geo-reverse service that turns a position into a city id. */
        interface Provider {
            String getBaseUrl();

            String getPath();

            long getInterval();

            int getRetryCount();

            boolean isCacheEnabled();
        }
    }

    private final Builder mBuilder;

    private LocationSdk(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Keeps CityInfo's position from the device's location fixes and updates the city id once
     * every interval of the provider.
     */
    void start() {
        // Context and config must be set before start. The provider's interval is read for the
        // first delay, so a null config or provider makes start throw a NullPointerException,
        // after location updates were already requested.
        Context context = mBuilder.mContext;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Asks for GPS fixes at most every 1000 ms with no minimum distance; each fix
            // overwrites CityInfo's coordinate.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0,
                    location -> CityInfo.getInstance().setCoordinate(location.getLatitude(), location.getLongitude()),
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without location permission no fixes arrive, but the city-id cycle below still
            // starts.
            SdkLogger.getInstance().warn("no location permission", e);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LocationService.getInstance().updateCityId(new LocationServiceProvider.GetCityIdCallback() {
                    @Override
                    public void onSuccess(String cityId) {
                        SdkLogger.getInstance().info("city id updated: " + cityId);
                    }

                    @Override
                    public void onFail() {
                        SdkLogger.getInstance().warn("city id update failed");
                    }
                });
                // Re-posting itself keeps the cycle running with no stop. The interval is read
                // again each round, so a changed provider interval applies from the next round.
                handler.postDelayed(this, getConfig().getProvider().getInterval());
            }
        }, getConfig().getProvider().getInterval());
    }

    public Config getConfig() {
        return mBuilder.mConfig;
    }

    public static class Builder {
        private Context mContext;
        private SourceType mSourceType;
        private String mBizType;
        private boolean mEncrypt;
        private String mKey;
        private Config mConfig;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            mSourceType = sourceType;
            return this;
        }

        public Builder setBizType(String bizType) {
            mBizType = bizType;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            mEncrypt = encrypt;
            return this;
        }

        public Builder setKey(String key) {
            mKey = key;
            return this;
        }

        public Builder setConfig(Config config) {
            mConfig = config;
            return this;
        }

        public LocationSdk build() {
            return new LocationSdk(this);
        }
    }
}
