/*
 * Sends one dGetSfcOrderList request to the order host rather than the main host, combining the
 * current city and coordinates with parameters supplied by the caller, and reports the
 * SFCOrderResponse through the given callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class SfcOrderListCall(
    private val params: Map<String, Any>,
    private val callback: NetCallback<SFCOrderResponse>
) {
    fun invokeOnScope(scope: CoroutineScope): Any? {
        // City and coordinates are read from CityInfo at call time, and the caller's map is then
        // added after them.
        val request = NetRequest.Builder()
            .path("dGetSfcOrderList")
            .host(BusinessEnv.getInstance().getOrderHost())
            .param("city_id", CityInfo.getInstance().cityId)
            .param("lat", CityInfo.getInstance().lat)
            .param("lng", CityInfo.getInstance().lng)
            .params(params)
            .build()
        return NetClient.getInstance().send(request, callback)
    }
}
