/*
 * Keeps an estimate of server time as an offset from the device's elapsed-time clock. getConfig
 * returns a clock that adds the offset to elapsed seconds, and getConfigManager returns a loader
 * that requests dGetDriverConfig and, on success, recomputes the offset from the reply's
 * server_time. Until a load succeeds, the time follows the device's wall clock as read at class
 * load.
 */
package com.didi.sdk.business.api;

import android.os.SystemClock;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.annotations.SerializedName;

/**
 * The driver configuration loaded from the server (dGetDriverConfig): the server time.
 */
public final class ConfigService implements ConfigServiceProvider {

    private static final ConfigService INSTANCE = new ConfigService();

    // Server time minus the device's elapsed time, both in seconds; the device clock until a load.
    private volatile long mOffset = System.currentTimeMillis() / 1000 - SystemClock.elapsedRealtime() / 1000;

    /**
     * Elapsed realtime keeps counting through sleep and ignores changes to the wall clock, so the
     * value only moves forward between loads; an offset of 1000 and 50 elapsed seconds give 1050.
     */
    private final Config mConfig = () -> SystemClock.elapsedRealtime() / 1000 + mOffset;

    /**
     * Each load sends a new request carrying the current common params; the callback may be null.
     */
    private final ConfigManager mManager = callback -> NetClient.getInstance().execute(
            new NetRequest.Builder().method("dGetDriverConfig").params(BusinessEnv.getInstance().getCommonParams()).build(),
            new NetRequestCallback<ConfigResponse>() {
                @Override
                public void onReceiveResponse(String id, ConfigResponse response) {
                    // Success needs errno 0 and a data block; errno 0 with no data still counts as
                    // failure and leaves the offset unchanged.
                    boolean ok = response.errno == 0 && response.data != null;
                    if (ok) {
                        // For example server_time 5000 at 120 elapsed seconds gives offset 4880,
                        // so ten seconds later the clock reads 5010.
                        mOffset = response.data.serverTime - SystemClock.elapsedRealtime() / 1000;
                    }
                    if (callback != null) {
                        callback.onLoaded(ok);
                    }
                }

                @Override
                public void onReceiveError(String id, BaseNetResponse response) {
                    // A transport or server error keeps the previous offset.
                    if (callback != null) {
                        callback.onLoaded(false);
                    }
                }
            });

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    @Override
    public ConfigManager getConfigManager() {
        return mManager;
    }

    @Override
    public Config getConfig() {
        return mConfig;
    }

    static final class ConfigResponse extends BaseNetResponse {
        Data data;

        /**
         * Gson fills serverTime from the server_time key; if the key is missing, serverTime stays
         * 0.
         */
        static final class Data {
            @SerializedName("server_time")
            long serverTime;
        }
    }
}
