package com.didi.sdk.business.core.sfc.home.util.push.model

import com.google.gson.annotations.SerializedName

data class TravelCancelModel(@SerializedName("travel_id") val travelId: String? = null)
