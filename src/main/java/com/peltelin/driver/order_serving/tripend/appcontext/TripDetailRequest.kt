/*
 * Builds the trip detail request for one order and hands it to the shared network client, which
 * reports the parsed NTripDetailResponse to the caller's callback.
 */
package com.peltelin.driver.order_serving.tripend.appcontext

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

class TripDetailRequest {
    fun requestTripDetail(
        oid: String, travelId: String?, needEvaluate: Boolean, isTravel: Boolean,
        callback: NetRequestCallback<NTripDetailResponse>
    ) {
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.getInstance().getBaseUrl())
            .api("dGetTripDetail")
            .param("oid", oid)
            .param("travel_id", travelId)
            .param("need_evaluate", if (needEvaluate) 1 else 0)
            .param("is_travel", if (isTravel) 1 else 0)
            .build()
        NetClient.getInstance().sendRequest(request, callback)
    }
}
