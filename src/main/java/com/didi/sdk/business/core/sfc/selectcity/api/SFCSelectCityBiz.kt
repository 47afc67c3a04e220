/*
 * Requests destination cities from the dGetDestCity endpoint, sending the host from BusinessEnv
 * plus the current city id and coordinates from CityInfo. Results reach the caller through the
 * callback, not a return value.
 */
package com.didi.sdk.business.core.sfc.selectcity.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCSelectCityBiz {
    suspend fun getDestCity(callback: NetRequestCallback<SFCDestCityResponse>) {
        // Building and submitting the request run on the IO dispatcher, and the suspending caller
        // resumes only after request() returns.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .path("dGetDestCity")
                .host(BusinessEnv.get().host)
                .param("city_id", CityInfo.get().cityId)
                .param("lat", CityInfo.get().lat)
                .param("lng", CityInfo.get().lng)
                .build()
            NetClient.get().request(request, callback)
        }
    }
}
