/*
 * At init, registers one ParamsProvider with JsBridge that answers with the logged-in driver's
 * token and the common params without location.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.DriverInfoService
import com.kf.universal.base.jsbridge.JsBridge
import com.kf.universal.base.jsbridge.callback.ParamsProvider
import com.peltelin.driver.app.third.net.CommonParamsHelper

object UniversalPayInitHelper {

    /**
     * 支付与认证请求的参数：登录司机的 token 和公共参数
     */
    @JvmStatic
    fun init(app: Application) {
        JsBridge.getInstance().register(object : ParamsProvider {
            // When there is no token this returns an empty string, never null.
            override fun getToken(context: Context): String = DriverInfoService.getInstance().token() ?: ""

            override fun getParams(context: Context) = HashMap<String, Any?>(CommonParamsHelper.getCommonParams(false))
        })
    }
}
