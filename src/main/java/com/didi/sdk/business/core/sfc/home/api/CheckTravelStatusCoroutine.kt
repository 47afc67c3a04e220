/*
 * Wraps a dCheckTravelStatus request for one travel id as a suspend function object that sends it
 * through the shared NetClient.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

internal class CheckTravelStatusCoroutine(
    private val travelId: String,
    private val callback: NetCallback<CheckTravelStatusResponse>
) : suspend (CoroutineScope) -> Any? {
    /**
     * Uses the general common params, read from BusinessEnv at invoke time, and sends the travel
     * id under the key travel_id.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return NetClient.getInstance().send(
            NetRequest.Builder()
                .command("dCheckTravelStatus")
                .common(BusinessEnv.getInstance().getCommonParams())
                .param("travel_id", travelId)
                .build(), callback
        )
    }
}
