/*
 * Sends one dGetDestCountyInfo request for the destination city passed in, along with the current
 * city id and coordinates. The response goes to the NetCallback given at construction, and
 * invokeWithScope returns whatever NetClient's execute returns.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class DestCountyInfoCoroutine(
    private val targetCityId: Int,
    private val callback: NetCallback<SFCDestCountyResponse>
) {

    fun invokeWithScope(scope: CoroutineScope): Any? {
        // target_city_id is fixed at construction, while city_id, lat and lng are read from
        // CityInfo each time this runs.
        return NetClient.get().execute(
            NetRequest.Builder()
                .path("dGetDestCountyInfo")
                .url(BusinessEnv.get().baseUrl())
                .param("target_city_id", targetCityId)
                .param("city_id", CityInfo.get().cityId())
                .param("lat", CityInfo.get().lat())
                .param("lng", CityInfo.get().lng())
                .build(),
            callback
        )
    }
}
