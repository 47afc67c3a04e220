package com.didi.sdk.business.core.sfc.api.interfaces

interface IOnInviteResultListener {
    fun onInviteError()
}
