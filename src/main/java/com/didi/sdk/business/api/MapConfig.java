/*
 * Holds the map settings as final fields copied from Builder; unset fields stay null. Keeping a
 * DriverInfoProvider rather than a SugDriverInfo lets each reader get the driver info that is
 * current at that moment.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * Settings of the map SDK; the driver info is asked for each time it is needed.
 */
public class MapConfig {

    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    public final Context context;
    public final SourceType sourceType;
    public final DriverInfoProvider driverInfoProvider;

    /**
     * The copy makes a built MapConfig independent of later changes to its builder.
     */
    private MapConfig(Builder b) {
        context = b.mContext;
        sourceType = b.mSourceType;
        driverInfoProvider = b.mDriverInfoProvider;
    }

    public static class Builder {
        private Context mContext;
        private SourceType mSourceType;
        private DriverInfoProvider mDriverInfoProvider;

        public Builder context(Context context) {
            mContext = context;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            mSourceType = sourceType;
            return this;
        }

        public Builder driverInfoProvider(DriverInfoProvider provider) {
            mDriverInfoProvider = provider;
            return this;
        }

        /**
         * Every call yields a separate MapConfig.
         */
        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
