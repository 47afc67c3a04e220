/*
 * Registers the permission manager at startup with a fixed mode and a callback that links
 * permission changes to the driver's online state.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager

object PermissionInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PermissionManager.getInstance().register(
            PermissionConfig.Builder()
                .setContext(app)
                .setMode(2)
                .setCallback(object : PermissionConfig.Callback {
                    override fun onStateChanged() {
                        // On every permission state change, the online state is recomputed from
                        // the business provider and written back into OnlineStateManager.
                        OnlineStateManager.getInstance()
                            .setOnlineState(OnlineStateBusinessServiceProvider.onlineState())
                    }
                })
                .build()
        )
    }
}
