/*
 * Reports receipt of a dispatch message as the analytics event hh_receive_msg_sw, together with
 * the state of the dispatch currently held.
 */
package com.didi.sdk.business.core.dispatch.helper

import com.didi.sdk.business.api.Analytics
import com.didi.sdk.tools.utils.StringUtils

/**
 * 派单埋点辅助类
 */
object DispatchOmegaUtil {
    fun reportReceiveMsg(
        dispatchId: String?,
        dispatchStatus: Int?,
        isFilter: Int,
        currentDispatchId: String?,
        currentDispatchStatus: Int?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["dispatch_id"] = dispatchId
        params["dispatch_status"] = dispatchStatus
        params["is_filter"] = isFilter
        // The current_* keys are added only when they have values, whereas dispatch_id and
        // dispatch_status are always put, even as null.
        if (!StringUtils.isEmpty(currentDispatchId)) {
            params["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            params["current_dispatch_status"] = currentDispatchStatus
        }
        Analytics.getInstance().track("hh_receive_msg_sw", params)
    }

}
