package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel

/** 订单支付成功推送 */
fun interface OrderPayMsgDiPushListener : DiPushService.Listener<OrderPaidModel> {
    override fun getMsgType() = 3002
    override fun getModelClass() = OrderPaidModel::class.java
}
