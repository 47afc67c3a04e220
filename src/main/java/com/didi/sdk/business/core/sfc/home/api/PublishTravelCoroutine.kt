/*
 * Wraps a dPublishTravel request as a suspend function object: it merges the current city and
 * position with the caller's publish params and sends them through the shared NetClient.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

internal class PublishTravelCoroutine(
    private val params: Map<String, Any>,
    private val callback: NetCallback<SFCPublishTravelResponse>
) : suspend (CoroutineScope) -> Any? {
    /**
     * CityInfo is read per field when invoked, so city id and coordinates are those current when
     * the coroutine runs, not when this object was built.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // City and current position go first; the caller's params are added after them
        return NetClient.getInstance().send(
            NetRequest.Builder()
                .command("dPublishTravel")
                .common(BusinessEnv.getInstance().getCommonParams())
                .param("city_id", CityInfo.getInstance().cityId)
                .param("lat", CityInfo.getInstance().lat)
                .param("lng", CityInfo.getInstance().lng)
                .params(params)
                .build(), callback
        )
    }
}
