package com.didi.sdk.business.core.sfc.home.util.push.model

data class OrderCancelModel(val oid: String? = null)
