package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Business areas of the current city; each parent area holds its child areas. */
class SFCBusinessAreaResponse(val data: List<Address>? = null) : BaseNetResponse()
