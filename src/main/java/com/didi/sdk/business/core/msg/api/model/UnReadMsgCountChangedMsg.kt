package com.didi.sdk.business.core.msg.api.model

data class UnReadMsgCountChangedMsg(val count: Int)
