package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.foundation.net.BaseNetResponse

class SFCIndexResponse(val data: SFCInfo? = null) : BaseNetResponse()
