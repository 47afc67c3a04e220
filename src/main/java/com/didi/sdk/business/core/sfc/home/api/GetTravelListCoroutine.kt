/*
 * Wraps the dGetTravelList request, which carries only the common params, as a suspend function
 * object for a coroutine runner.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

internal class GetTravelListCoroutine(private val callback: NetCallback<SFCTravelResponse>) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused; callback is handed to send and its result is returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return NetClient.getInstance().send(
            NetRequest.Builder()
                .command("dGetTravelList")
                .common(BusinessEnv.getInstance().getCommonParams())
                .build(), callback
        )
    }
}
