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
                // Returns a new empty map on every call, so no global parameters are supplied
                // here.
                globalParamsHandler = {
                    mapOf()
                }
                // The SSL config resolver is given the common parameters built with true.
                sslConfigResolver = {
                    CommonParamsHelper.getCommonParams(true)
                }
            }.build()
        }.build(app))
    }
}
