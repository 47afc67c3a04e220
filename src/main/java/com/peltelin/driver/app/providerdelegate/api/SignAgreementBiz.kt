/*
 * Sends a sign-agreement network request that carries the scene, the doc_id and the registered
 * city, and hands the outcome to the caller's callback. The suspend function moves to the IO
 * dispatcher to build and send the request.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sign agreement request utility.
 */
object SignAgreementBiz {

    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // The response does not come back as a return value; it reaches the caller only through
        // the callback.
        withContext(Dispatchers.IO) {
            val netRequest = NetRequest.Builder()
                .url("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .addParam(BusinessEnv.getInstance().getRegisteredCity())
                .build()
            NetClient.getInstance().send(netRequest, callback)
        }
    }

}
