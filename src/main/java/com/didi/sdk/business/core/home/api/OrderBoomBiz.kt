/*
 * Builds and sends three order-boom requests, each naming a remote method and adding the current
 * city id plus the shared common parameters from BusinessEnv. Each suspend function switches to
 * Dispatchers.IO before building its request, so the singleton reads and the NetClient call run
 * off the caller's dispatcher. Results reach the caller only through the passed callback.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.PushSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {
    suspend fun requestAddNotice(boomDate: String, boomRange: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            // is_allow_out_push is 1 when PushSwitch is enabled and 0 otherwise, read at call
            // time. boom_date and boom_range are sent exactly as given, with no checks.
            val request = NetRequest.Builder().method("dOrderBoomNotice")
                    .param("is_allow_out_push", if (PushSwitch.isEnabled()) 1 else 0)
                    .param("boom_date", boomDate)
                    .param("boom_range", boomRange)
                    .param("city_id", CityInfo.instance.cityId)
                    .params(BusinessEnv.instance.getCommonParams())
                    .build()
            NetClient.instance.execute(request, callback)
        }
    }

    /**
     * Sends only the city and common parameters, unlike the other two requests, which also need a
     * date and range.
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder().method("dOrderBoom")
                    .param("city_id", CityInfo.instance.cityId)
                    .params(BusinessEnv.instance.getCommonParams())
                    .build()
            NetClient.instance.execute(request, callback)
        }
    }

    /**
     * Sends the same date and range pair as requestAddNotice, without the push flag.
     */
    suspend fun requestPrivilegeList(boomDate: String, boomRange: String, callback: NetRequestCallback<PrivilegeListResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder().method("dOrderBoomPrivilege")
                    .param("boom_date", boomDate)
                    .param("boom_range", boomRange)
                    .param("city_id", CityInfo.instance.cityId)
                    .params(BusinessEnv.instance.getCommonParams())
                    .build()
            NetClient.instance.execute(request, callback)
        }
    }
}
