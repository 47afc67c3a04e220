/*
 * Sends state-detection show and click events through Analytics. Both events carry level and type,
 * and clicks also carry the button text.
 */
package com.didi.sdk.business.core.statedetection

import com.didi.sdk.business.api.Analytics

/**
 * 状态检测埋点
 */
object StateDetectTracker {

    @JvmStatic
    fun trackShow(level: Int, type: Int) {
        Analytics.getInstance().trackEvent("hh_state_detect_item_sw", mapOf("level" to level, "type" to type))
    }

    @JvmStatic
    fun trackClick(level: Int, type: Int, buttonText: String) {
        Analytics.getInstance().trackEvent("hh_state_detect_item_ck", mapOf("level" to level, "type" to type, "button_text" to buttonText))
    }
}
