/*
 * Sends the safety-collection timeout event to Analytics, with the collect type and the timeout in
 * seconds as event properties.
 */
package com.didi.sdk.business.core.safety.collect.util

import com.didi.sdk.business.api.Analytics

/**
 * 安全采集Omega打点工具类
 */
internal object SafetyCollectOmegaUtil {

    /**
     * 安全采集超时事件埋点
     */
    @JvmStatic
    fun hh_safety_collect_timeout_bt(collectType: Int, timeoutSecond: Long) {
        Analytics.getInstance().trackEvent(
            "hh_safety_collect_timeout_bt",
            mapOf("collect_type" to collectType, "timeout_second" to timeoutSecond)
        )
    }

}
