/*
 * Splits configuration into a loader and a clock: ConfigManager.load reports success or failure
 * through LoadCallback, and Config gives the current server-based time in seconds.
 */
package com.didi.sdk.business.api;

public interface ConfigServiceProvider {

    ConfigManager getConfigManager();

    Config getConfig();

    interface Config {
        /**
         * The server's time, kept from the last load and advanced by the device clock.
         */
        long getCurrentTimeInSeconds();
    }

    interface ConfigManager {
        void load(LoadCallback callback);

        interface LoadCallback {
            void onLoaded(boolean success);
        }
    }
}
