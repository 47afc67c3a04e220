/*
 * Wraps three login-related server calls: ticket login, id card status check, and sub company
 * switching. Each method hands a block to ThreadHelper.execute. That block builds a NetRequest and
 * passes it, with the caller's callback, to the shared NetClient instance. The methods return
 * nothing and keep no state, so results arrive only through the callback.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.ThreadHelper

class LoginRelativeBiz {

    companion object {
        /**
         * 需要通过H5 登录页面完成登录
         */
        const val ERRNO_JUMP_WEB = 2172
    }

    /**
     * 根据票据 和 身份证号码 登录
     */
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        ThreadHelper.execute {
            // Because the request is built inside the block, the city id is read from CityInfo
            // when the block runs, not when the method is called.
            val request = NetRequest.Builder()
                    .path("dLogin/index")
                    .encrypt(false)
                    .addParam("token", ticket ?: "")
                    .addParam("id_card_no", idCardNo ?: "")
                    .addParam("city_id", CityInfo.get().cityId)
                    .build()
            NetClient.get().execute(request, callback)
        }
    }

    /**
     * 验证身份证状态
     */
    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        ThreadHelper.execute {
            val request = NetRequest.Builder()
                    .path("dCheckIdCardStatus/index")
                    .encrypt(false)
                    .addParam("token", token)
                    .build()
            NetClient.get().execute(request, callback)
        }
    }

    /**
     * 获取子公司
     */
    fun dChangeTicket(companyId: String?, productType: Int, callback:NetRequestCallback<ChildCompanyResponse>?) {
        ThreadHelper.execute {
            // Only this request sets an explicit host from BusinessEnv and does not call
            // encrypt(false). Latitude and longitude are read from CityInfo when the block runs.
            val request = NetRequest.Builder()
                    .host(BusinessEnv.get().baseUrl)
                    .path("dChangeTicket")
                    .addParam("sub_company_id", companyId ?: "")
                    .addParam("product_type", productType)
                    .addParam("lat", CityInfo.get().lat)
                    .addParam("lng", CityInfo.get().lng)
                    .build()
            // The callback may be null and is handed to NetClient as given.
            NetClient.get().execute(request, callback)
        }
    }
}
