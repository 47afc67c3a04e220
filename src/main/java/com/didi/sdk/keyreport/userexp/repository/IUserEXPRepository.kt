/*
 * Declares an asynchronous contract for fetching event vote details, where callers supply a
 * parameter map and receive the result through a callback.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserEXPRepository {

    /**
     * 获取事件投票信息
     */
    fun fetchEventVoteDetail(params: HashMap<String, Any>,
                             callBack: RpcService.Callback<EventVoteDetail>)
}
