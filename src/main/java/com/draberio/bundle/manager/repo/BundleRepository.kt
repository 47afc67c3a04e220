/*
 * Turns NetClient's callback-style send into a suspend call: the coroutine waits until one of the
 * two callbacks resumes it. A server answer resumes with the parsed response, while an error logs
 * errno and resumes with null, so callers see null for failure.
 */
package com.draberio.bundle.manager.repo

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.draberio.bundle.manager.BundleConfig
import com.draberio.bundle.manager.model.BundleResponse
import com.draberio.bundle.manager.util.BundleLogger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class BundleRepository {
    /**
     * 查询 bundle 信息，version 为空时取最新版本；请求失败时为 null
     */
    suspend fun getBundle(bundleName: String, version: String): BundleResponse? = suspendCancellableCoroutine { cont ->
        val request = NetRequest.Builder().host(BundleConfig.host).path("/drn/bundle/get")
            .method(NetRequestType.GET).param("name", bundleName).param("version", version).build()
        // name and version go as GET query parameters to /drn/bundle/get on BundleConfig.host.
        NetClient.getInstance().send(request, object : NetRequestCallback<BundleResponse> {
            override fun onReceiveResponse(id: String?, response: BundleResponse?) = cont.resume(response)

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                BundleLogger.e("getBundle $bundleName, errno = ${response?.errno}")
                cont.resume(null)
            }
        })
    }
}
