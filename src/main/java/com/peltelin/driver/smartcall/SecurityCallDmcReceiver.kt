/*
 * Reacts to security-call push messages by starting a call-back. Without permission it reports a
 * no-permission status through SmartCallingBiz and stops; if SmartCallManager is already
 * processing, the message is dropped; otherwise it marks the manager busy and passes on the
 * entity.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.DmcMessage
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtils

class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {
    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        // A message without a body is ignored.
        val entity = dmcMsg.body ?: return

        // 1. 判断权限
        if (!PermissionUtils.hasPermission()) {
            // 权限被拒绝，上报回呼状态
            SmartCallingBiz.uploadCallStatus(
                entity.phoneId,
                entity.phoneType,
                CallStatus.Status.NO_PERMISSION.value,
                entity.oid,
                null,
            )
            return
        }

        // 2. 判断是否正在处理中，是则丢弃push消息
        if (SmartCallManager.getInstance().isProcessing()) {
            return
        }
        // The flag is set before the hand-off so that pushes arriving in the meantime are dropped
        // by the check above.
        SmartCallManager.getInstance().setProcessing(true)

        // 3. 执行回呼操作
        SmartCallManager.getInstance().handleSecurityCall(entity)
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(DmcMessage.ErrorCode.CODE_990005)
    }
}
