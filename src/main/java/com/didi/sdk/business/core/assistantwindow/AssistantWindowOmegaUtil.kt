/*
 * Sends two dock analytics events through the shared Analytics instance, one when the dock is
 * checked and one when it is switched, each carrying the page, dock status and dock sub-status as
 * fields.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.Analytics

class AssistantWindowOmegaUtil {

    companion object {

        @JvmStatic
        fun checkDock(page: String, dock_status: String, dock_status_sub: String) {
            Analytics.getInstance().trackEvent("hh_dri_dock_ck",
                mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }

        @JvmStatic
        fun switchDock(page: String, dock_status: String, dock_status_sub: String) {
            Analytics.getInstance().trackEvent("hh_dri_dock_sw",
                mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }
    }
}
