package com.didi.sdk.business.core.sfc.home.util.push.model

data class OrderPaidModel(val oid: String? = null)
