/*
 * Sends one click event whose tags parameter joins the tags with commas. For example, [a, b] gives
 * a,b and null gives an empty string.
 */
package com.didi.sdk.business.core.hotmap.utils

import com.didi.sdk.business.api.Analytics

object RewardTrackUtil {

    @JvmStatic
    fun trackClick(tags: List<String>?) {
        Analytics.getInstance().trackEvent("hh_reward_recommend_navi_ck", mapOf("tags" to tags?.joinToString(",").orEmpty()))
    }
}
