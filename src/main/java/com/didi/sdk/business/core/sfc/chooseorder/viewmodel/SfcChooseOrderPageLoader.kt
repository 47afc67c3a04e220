/*
 * Fetches the choose-order page for one travel id and writes the outcome into the view model's
 * LiveData. Invoking it starts the request. Whichever callback fires dismisses the shared loading
 * dialog and clears the loading flag. It then either publishes the page data, or publishes null
 * and shows the error message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

class SfcChooseOrderPageLoader(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SFCChooseOrderBiz.getSfcChooseOrderPage(travelId, object : NetRequestCallback<SFCChooseOrderResponse> {
            override fun onReceiveResponse(id: String?, response: SFCChooseOrderResponse?) {
                LoadingHelper.getInstance().dismiss()
                viewModel.loadingLiveData.value = false
                // A null reply and a nonzero errno both count as failure, and for a null reply the
                // message passed on is null.
                if (response == null || response.errno != 0) {
                    viewModel.pageLiveData.value = null
                    viewModel.showErrorMessage(response?.errmsg)
                } else {
                    viewModel.pageLiveData.value = response.data
                }
            }

            // Handled the same way as an errno failure.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LoadingHelper.getInstance().dismiss()
                viewModel.loadingLiveData.value = false
                viewModel.pageLiveData.value = null
                viewModel.showErrorMessage(response?.errmsg)
            }
        })
    }
}
