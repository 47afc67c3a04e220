/*
 * Receives DMC push messages that carry a collect command and passes the command's back-parameters
 * to SafetyCollectManager, which starts a safety collection.
 */
package com.didi.sdk.business.core.safety.collect.push

import android.util.Log
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.DmcMessage
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.safety.collect.model.CollectCmdMsg

/**
 * DMC推送消息接收监听器
 */
internal class SafetyCollectDmcDiPushListener : DmcDiPushListener<CollectCmdMsg> {

    /**
     * Logs the back-parameters, then starts collection. A null backParams is sent as an empty
     * string, so startCollect never receives null.
     */
    override fun onReceived(dmcMsg: DmcMsg<CollectCmdMsg>) {
        Log.d(
            "SafetyCollect",
            "收到安全采集指令: backParams=${dmcMsg.body.backParams}"
        )
        // 透传参数
        SafetyCollectManager.startCollect(dmcMsg.body.backParams ?: "")
    }

    /**
     * The returned array holds a single message type code, CODE_991006, which is the only type
     * this listener declares.
     */
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(DmcMessage.ErrorCode.CODE_991006)
    }
}
