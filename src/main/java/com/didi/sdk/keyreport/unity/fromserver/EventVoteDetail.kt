package com.didi.sdk.keyreport.unity.fromserver

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 事件投票信息
 */
class EventVoteDetail : BaseNetResponse()
