/*
 * Holds the Application and optional network settings for the DRN container; both classes are
 * built only through nested builders, since their constructors are private. NetConfig's two
 * lambdas default to returning empty maps, and netConfig and networkAdapter default to null.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.foundation.net.NetClient

/**
 * Settings of the DRN (React Native) container.
 */
class DrnConfig private constructor(val application: Application, val netConfig: NetConfig?) {

    class Builder {
        var netConfig: NetConfig? = null

        /**
         * The application is required at build time, while netConfig may stay null.
         */
        fun build(app: Application) = DrnConfig(app, netConfig)
    }

    class NetConfig private constructor(
        val networkAdapter: NetClient?,
        val globalParamsHandler: () -> Map<String, Any?>,
        val sslConfigResolver: () -> Map<String, Any?>
    ) {
        class Builder {
            var networkAdapter: NetClient? = null
            var globalParamsHandler: () -> Map<String, Any?> = { emptyMap() }
            var sslConfigResolver: () -> Map<String, Any?> = { emptyMap() }

            fun build() = NetConfig(networkAdapter, globalParamsHandler, sslConfigResolver)
        }
    }
}
