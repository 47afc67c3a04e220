package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.tools.utils.ThreadHelper

class DrunkWakeBiz {

    companion object {
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            // The request is built and sent inside ThreadHelper.execute, so this returns before the
            // request goes out. The orderId is posted as order_id.
            ThreadHelper.execute {
                NetRequestManager.getInstance().send(NetRequest.Builder()
                    .baseUrl(BusinessApi.getInstance().getBaseUrl())
                    .api("dDrunkReminder")
                    .requestType(NetRequestType.POST)
                    .param("order_id", orderId)
                    .build()
                    , callback
                )
            }
        }
    }

}
