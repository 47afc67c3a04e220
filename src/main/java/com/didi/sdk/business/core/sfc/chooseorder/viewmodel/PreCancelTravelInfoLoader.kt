/*
 * Runs as a suspendable block that asks SFCChooseOrderBiz for pre-cancel info on one travel id,
 * passing a PreCancelTravelCallback built around the view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import kotlinx.coroutines.CoroutineScope

class PreCancelTravelInfoLoader(
    private val travelId:String,
    private val viewModel:SFCChooseOrderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SFCChooseOrderBiz.getPreCancelTravelInfo(travelId, PreCancelTravelCallback(viewModel))
    }
}
