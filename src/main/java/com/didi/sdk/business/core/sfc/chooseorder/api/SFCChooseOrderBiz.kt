/*
 * Sends three travel-related requests, each keyed by a travel id. Every function switches to the
 * IO dispatcher, builds a NetRequest naming a remote method, adds BusinessEnv's common parameters
 * plus travel_id, and passes it to the NetClient singleton. Results come back only through the
 * supplied callback, since the functions return Unit.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCChooseOrderBiz {

    /**
     * Unlike the other two calls, this one also sends city_id, lat and lng, read from the CityInfo
     * singleton at the moment the request is built.
     */
    suspend fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) {
        // Builds and executes the request off the caller's thread; the suspended caller resumes
        // when this block completes.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setMethod("dGetSfcChooseOrderPage")
                .addParams(BusinessEnv.getInstance().commonParams)
                .addParam("travel_id", travelId)
                .addParam("city_id", CityInfo.getInstance().cityId)
                .addParam("lat", CityInfo.getInstance().lat)
                .addParam("lng", CityInfo.getInstance().lng)
                .build()

            NetClient.getInstance().execute(request, callback)
        }
    }

    /**
     * Sends only the common parameters and travel_id under the method name
     * dGetPreCancelTravelInfo.
     */
    suspend fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<SFCPreCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setMethod("dGetPreCancelTravelInfo")
                .addParams(BusinessEnv.getInstance().commonParams)
                .addParam("travel_id", travelId)
                .build()

            NetClient.getInstance().execute(request, callback)
        }
    }

    /**
     * Uses the same parameter set as getPreCancelTravelInfo; only the remote method name and the
     * response type differ.
     */
    suspend fun cancelTravel(travelId: String, callback: NetRequestCallback<SFCCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setMethod("dCancelTravel")
                .addParams(BusinessEnv.getInstance().commonParams)
                .addParam("travel_id", travelId)
                .build()

            NetClient.getInstance().execute(request, callback)
        }
    }
}
