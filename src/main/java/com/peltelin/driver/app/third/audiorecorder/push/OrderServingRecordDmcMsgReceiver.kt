/*
 * Receives push messages of the subscribed type and forwards each message's order id and record
 * flag to the serving record cache.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.DmcMessage
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.ServingRecordCacheImpl

/**
 * 录音模块推送执行器
 */
class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        SdkLogger.getInstance().log("OrderServingRecordDmcMsgReceiver -> ",
                "msgType = ${targetMsgTypes}, data = ${dmcMsg.body}")
        // A message with no body is logged, then dropped without touching the cache.
        val recordMsg = dmcMsg.body ?: return
        ServingRecordCacheImpl.getInstance().updateRecordFlag(recordMsg.getOrderId(), recordMsg.getRecordFlag())
    }

    /**
     * 注册订阅的 msg type 枚举
     */
    override fun getTargetMsgTypes(): IntArray {
        // Subscribes to a single message type.
        return intArrayOf(DmcMessage.ErrorCode.CODE_991004)
    }
}
