package com.didi.sdk.business.core.safety.net

data class ApiResult<T>(val errno: Int?, val errmsg: String?, val data: T?)
