/*
 * Sends the message-item exposure event to analytics, with its name built from a fixed prefix.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.Analytics

object MsgOmegaStats {
    private const val EVENT_ID_PREFIX = "hh_"
    @JvmStatic
    fun trackItem(page: String?, statisticsContent: String?) {
        val params = HashMap<String, String>()
        // Null arguments are left out of the map rather than sent.
        page?.let { params["page"] = it }
        statisticsContent?.let { params["statistics_content"] = it }
        Analytics.instance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
    }
}
