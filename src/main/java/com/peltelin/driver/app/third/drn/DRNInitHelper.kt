package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.DrnConfig
import com.didi.sdk.business.api.DrnManager
import com.didi.sdk.foundation.net.NetClient
import com.peltelin.driver.app.third.net.CommonParamsHelper
import kotlin.jvm.JvmStatic

object DRNInitHelper {

    @JvmStatic
    fun init(app: Application) {
        DrnManager.getInstance().init(DrnConfig.Builder().apply {
            netConfig = DrnConfig.NetConfig.Builder().apply {
                networkAdapter = NetClient.create(BusinessEnv.getInstance().getContext())
                // Every request carries the common parameters, built with the driver's position.
                globalParamsHandler = {
                    CommonParamsHelper.getCommonParams(true)
                }
                // Returns a new empty map on every call, so no SSL config is supplied here.
                sslConfigResolver = {
                    mapOf()
                }
            }.build()
        }.build(app))
    }
}
