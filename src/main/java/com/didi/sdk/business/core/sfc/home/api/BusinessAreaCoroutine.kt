/*
 * Sends one dBusinessArea request to the base URL with the current city id and any params the
 * caller passed in. The response goes to the NetCallback given at construction, and
 * invokeWithScope returns whatever NetClient's execute returns.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class BusinessAreaCoroutine(
    private val params: Map<String, Any>,
    private val callback: NetCallback<SFCBusinessAreaResponse>
) {

    fun invokeWithScope(scope: CoroutineScope): Any? {
        // The city id is looked up on each call, not when the object is constructed.
        return NetClient.get().execute(
            NetRequest.Builder()
                .path("dBusinessArea")
                .url(BusinessEnv.get().baseUrl())
                .param("city_id", CityInfo.get().cityId())
                .params(params)
                .build(),
            callback
        )
    }
}
