package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class PreCancelTravelCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<SFCPreCancelTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCPreCancelTravelResponse?) {
        viewModel.preCancelLiveData.value = response
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.showErrorMessage(response?.errmsg)
    }
}
