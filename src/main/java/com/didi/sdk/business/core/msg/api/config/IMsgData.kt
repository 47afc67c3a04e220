/*
 * Interface for loading one page of messages for a tab; the page reaches the caller only through
 * the callback, since the method returns Unit.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

interface IMsgData {
    fun createData(
        tabType: Int,
        pageNo: Int,
        pageSize: Int,
        callback: NetRequestCallback<PagerInfo>
    ) : Unit
}
