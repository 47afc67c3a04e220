/*
 * Sends one dSfcIndex request to the base URL with only the current city id, and the response goes
 * to the NetCallback given at construction.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class SfcIndexCoroutine(
    private val callback: NetCallback<SFCIndexResponse>
) {

    fun invokeWithScope(scope: CoroutineScope): Any? {
        // Returns execute's result unchanged, and the city id is read from CityInfo on each call.
        return NetClient.get().execute(
            NetRequest.Builder()
                .path("dSfcIndex")
                .url(BusinessEnv.get().baseUrl())
                .param("city_id", CityInfo.get().cityId())
                .build(),
            callback
        )
    }
}
