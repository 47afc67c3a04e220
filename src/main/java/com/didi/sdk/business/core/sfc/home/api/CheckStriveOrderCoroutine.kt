/*
 * Wraps a dCheckStriveOrder request for one order id as a suspend function object that a coroutine
 * runner can call with its scope.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

internal class CheckStriveOrderCoroutine (
    private val oid: String,
    private val callback: NetCallback<BaseNetResponse>
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused; order-specific common params are read from BusinessEnv when invoked.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return NetClient.getInstance().send(
            NetRequest.Builder()
                .command("dCheckStriveOrder")
                .common(BusinessEnv.getInstance().getOrderCommonParams())
                .param("oid", oid)
                .build(), callback
        )
    }
}
