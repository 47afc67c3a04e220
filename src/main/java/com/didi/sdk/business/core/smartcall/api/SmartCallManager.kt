/*
 * Dials the number in a call request, uploads whether dialing started, and clears a shared
 * processing flag when the upload answers. The flag is volatile so callers on other threads see
 * it. Callers set the flag through setProcessing, and handleSecurityCall only resets it.
 */
package com.didi.sdk.business.core.smartcall.api

import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.smartcall.SmartCallingBiz

/**
 * Places the call that a smart-call push asks for and reports its status.
 */
class SmartCallManager private constructor() {
    @Volatile
    private var processing = false

    fun isProcessing() = processing

    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    fun handleSecurityCall(entity: SecurityCallEntity) {
        val status = try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the call starts from the application
            // context, not from an Activity.
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.phone))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextProviderService.getInstance().appContext.startActivity(intent)
            CallStatus.Status.CALLING
        } catch (e: RuntimeException) {
            // A SecurityException for a missing call permission, or an ActivityNotFoundException,
            // ends up here. The status then becomes CALL_FAILED (2) instead of CALLING (1), and
            // this method never produces NO_PERMISSION.
            SdkLogger.getInstance().warn("smart call failed: $e")
            CallStatus.Status.CALL_FAILED
        }
        // The call stays processing until its status has been reported.
        SmartCallingBiz.uploadCallStatus(entity.phoneId, entity.phoneType, status.value, entity.oid,
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(errno: String?, response: BaseNetResponse?) {
                    processing = false
                }

                override fun onReceiveError(errno: String?, response: BaseNetResponse?) {
                    processing = false
                }
            })
    }

    companion object {
        private val instance = SmartCallManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
