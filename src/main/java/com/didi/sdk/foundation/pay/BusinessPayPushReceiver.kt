/*
 * Handles pay push messages. A message whose order id is empty or equals the last recorded one is
 * skipped. Otherwise the id is recorded, the message goes to PayBusinessService, and every
 * registered pay listener gets a paid result. The recorded id sits in a companion field shared by
 * all instances.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils

import com.didi.sdk.business.api.PayBusinessService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didichuxing.foundation.provider.annotation.ProviderBinding
import com.squareup.wire.Wire

@ProviderBinding(service = DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {
    companion object {
        //存储最近一次生效的支付推送
        private var sLastPushPayMsgOid: String = ""

        private fun validOrderId(oid: String?): Boolean {
            if (TextUtils.isEmpty(oid)) {
                return false
            } else {
                return !TextUtils.equals(oid, sLastPushPayMsgOid)
            }
        }

        private fun refreshLatestOid(oid: String) {
            val order = OrderServingService.getInstance().getOrderManager().getOrder(oid)
            // Only an order known to the order manager updates the stored id, so a repeated push
            // for an unknown order is handled again.
            if (order != null) {
                sLastPushPayMsgOid = oid
            }
        }

        private fun dispatchGotPaied(oid: String) {
            val msg = ResourceUtils.getString(R.string.has_paied)
            val iterator = PayServiceProviderImpl.listeners.iterator()
            while (iterator.hasNext()) {
                iterator.next().onPayResult(oid, true, msg)
            }
        }
    }

    override fun onReceived(wire: Wire, msg: DriverMsgPayReq) {
        // 不能同时重复处理支付完成推送 要加判断
        val oid = Wire.get(msg.oid, "")
        if (validOrderId(oid)) {
            refreshLatestOid(oid)
            PayBusinessService.getInstance().handlePayMessage(msg)
            dispatchGotPaied(oid)
        }
    }
}
