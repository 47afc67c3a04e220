/*
 * Builds one request to the dGetSfcIndexActs path on the main business host, tagged with the
 * current city and coordinates and a fixed resource name, and sends it so the callback receives an
 * SFCActResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class SfcIndexActsCall(
    private val callback: NetCallback<SFCActResponse>
) {
    fun invokeOnScope(scope: CoroutineScope): Any? {
        // send_time is read each time this method runs, so every call carries a fresh client
        // timestamp in epoch milliseconds.
        val request = NetRequest.Builder()
            .path("dGetSfcIndexActs")
            .host(BusinessEnv.getInstance().getHost())
            .param("city_id", CityInfo.getInstance().cityId)
            .param("lat", CityInfo.getInstance().lat)
            .param("lng", CityInfo.getInstance().lng)
            .param("send_time", System.currentTimeMillis())
            .param("resource_name", "d_swan_banner_sfc")
            .build()
        return NetClient.getInstance().send(request, callback)
    }
}
