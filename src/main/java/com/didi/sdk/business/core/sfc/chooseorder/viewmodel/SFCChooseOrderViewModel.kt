package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SFCChooseOrderViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val pageLiveData = MutableLiveData<SFCOrderResponse.Data?>()
    val preCancelLiveData = MutableLiveData<SFCPreCancelTravelResponse?>()
    val errorLiveData = MutableLiveData<String?>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun loadPage(travelId: String) {
        loadingLiveData.value = true
        scope.launch(block = SfcChooseOrderPageLoader(travelId, this))
    }

    fun loadPreCancelTravelInfo(travelId: String) {
        scope.launch(block = PreCancelTravelInfoLoader(travelId, this))
    }

    fun showErrorMessage(message: String?) {
        errorLiveData.value = message
    }

    override fun onCleared() {
        scope.cancel()
    }
}
