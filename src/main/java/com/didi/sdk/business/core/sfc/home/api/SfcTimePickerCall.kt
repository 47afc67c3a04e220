/*
 * Requests time-picker data from dGetSfcTimePicker on the main host for the current city,
 * optionally narrowed to one order id, and passes the SFCTimePickerResponse to the callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.CoroutineScope

class SfcTimePickerCall(
    private val oid: String,
    private val callback: NetCallback<SFCTimePickerResponse>
) {
    fun invokeOnScope(scope: CoroutineScope): Any? {
        // oid is added only when StringUtils.isEmpty reports it non-empty, so an empty oid yields
        // a request carrying only city_id.
        val params = mutableMapOf<String, Any>()
        if (!StringUtils.isEmpty(oid)) {
            params["oid"] = oid
        }
        val request = NetRequest.Builder()
            .path("dGetSfcTimePicker")
            .host(BusinessEnv.getInstance().getHost())
            .param("city_id", CityInfo.getInstance().cityId)
            .params(params)
            .build()
        return NetClient.getInstance().send(request, callback)
    }
}
