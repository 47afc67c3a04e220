/*
 * Sends one POST request for a recommendation card tied to an order, carrying the order id, a
 * need_content flag of 1 and the current latitude and longitude read from shared singletons at
 * call time, with callbacks asked for on the main thread.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.appcontext

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

class RecommendPsgRequester {

    fun recommendPassenger(
        orderId: String?,
        callback: NetCallback<RecommendPsgResponse>?
    ): Any? {
        val request = NetRequest.Builder()
            .baseUrl(
                BusinessEnv.getInstance().getBaseUrl()
            )
            .api("dRecommendCard")
            .requestType(
                NetRequestType.POST
            )
            .threadType(ThreadType.MAIN)
            .param("oid", orderId)
            .param("need_content", 1)
            .param("lat", CityInfo.getInstance().getLatitude())
            .param("lng", CityInfo.getInstance().getLongitude())
            .build()


        // Returns whatever the client's send gives back, untyped, leaving the caller to decide
        // what to do with it.
        return NetClient.getInstance().send(request, callback)
    }

}
