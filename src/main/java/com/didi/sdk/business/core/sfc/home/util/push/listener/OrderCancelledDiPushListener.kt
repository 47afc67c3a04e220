package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel

/** 订单被取消推送 */
fun interface OrderCancelledDiPushListener : DiPushService.Listener<OrderCancelModel> {
    override fun getMsgType() = 3001
    override fun getModelClass() = OrderCancelModel::class.java
}
