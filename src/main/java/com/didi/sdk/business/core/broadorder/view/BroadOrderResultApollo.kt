/*
 * Reads one feature toggle on demand to decide whether tracking of broad-order result
 * notifications is enabled.
 */
package com.didi.sdk.business.core.broadorder.view

import com.didi.sdk.business.api.ToggleService

object BroadOrderResultApollo {

    private const val TAG: String = "BroadOrderResultApollo"

    @JvmStatic
    fun allowTrack() : Boolean {
        // Passes false as the toggle's default value and returns what allow() reports.
        return ToggleService.instance.getToggle("hhdriver_broadorder_result_notify_perf_track", false).allow()
    }

}
