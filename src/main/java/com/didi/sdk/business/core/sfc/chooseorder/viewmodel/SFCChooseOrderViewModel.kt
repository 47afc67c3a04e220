package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse

class SFCChooseOrderViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val pageLiveData = MutableLiveData<SFCOrderResponse.Data?>()
    val preCancelLiveData = MutableLiveData<SFCPreCancelTravelResponse?>()
    val errorLiveData = MutableLiveData<String?>()

    fun showErrorMessage(message: String?) {
        errorLiveData.value = message
    }
}
