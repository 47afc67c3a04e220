package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel

/** 行程取消推送 */
fun interface TravelCancelMsgDiPushListener : DiPushService.Listener<TravelCancelModel> {
    override fun getMsgType() = 3003
    override fun getModelClass() = TravelCancelModel::class.java
}
