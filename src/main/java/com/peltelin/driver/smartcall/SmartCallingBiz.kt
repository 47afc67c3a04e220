/*
 * Reports a call-back status for an order to the backend. uploadCallStatus moves the work onto a
 * ThreadHelper worker, where sendUploadCallStatusRequest builds a dUploadCallStatus request
 * against the business API host and sends it through the shared NetClient, passing the result to
 * the optional callback.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadHelper

class SmartCallingBiz {
    companion object {
        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            oid: String?,
            callback: NetRequestCallback<BaseNetResponse>?,
        ) {
            ThreadHelper.execute {
                // The arguments are reordered here, because the private method takes oid first.
                sendUploadCallStatusRequest(oid, phoneId, phoneType, status, callback)
            }
        }

        /**
         * 发送回呼状态上报请求
         */
        private fun sendUploadCallStatusRequest(
            oid: String?,
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            callback: NetRequestCallback<BaseNetResponse>?,
        ) {
            val request = NetRequest.Builder()
                .url(BusinessEnv.get().apiHost)
                .method("dUploadCallStatus")
                .addParam("oid", oid)
                .addParam("phone_id", phoneId)
                .addParam("phone_type", phoneType)
                .addParam("status", status)
                .build()

            NetClient.getInstance().sendRequest(request, callback)
        }
    }
}
