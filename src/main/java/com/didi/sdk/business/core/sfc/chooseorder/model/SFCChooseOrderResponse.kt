package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

class SFCChooseOrderResponse(val data: SFCOrderResponse.Data? = null) : BaseNetResponse()
