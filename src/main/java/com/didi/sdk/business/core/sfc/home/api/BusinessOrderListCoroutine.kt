/*
 * Sends one dBusinessOrderList request with the current city id and any params the caller passed
 * in. The response goes to the NetCallback given at construction, and invokeWithScope returns
 * whatever NetClient's execute returns.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class BusinessOrderListCoroutine(
    private val params: Map<String, Any>,
    private val callback: NetCallback<SFCOrderResponse>
) {

    fun invokeWithScope(scope: CoroutineScope): Any? {
        // This request targets orderBaseUrl, not the baseUrl the sibling requests use, and the
        // city id is read on each call.
        return NetClient.get().execute(
            NetRequest.Builder()
                .path("dBusinessOrderList")
                .url(BusinessEnv.get().orderBaseUrl())
                .param("city_id", CityInfo.get().cityId())
                .params(params)
                .build(),
            callback
        )
    }
}
