/*
 * Reports logout analytics events through the shared Analytics instance; @JvmStatic lets Java
 * callers invoke them directly on the class.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.Analytics

class PassportTrackUtil {

    companion object {
        @JvmStatic
        fun trackLogoutSucceedEvent() {
            // Sends the bare event name with no parameters, unlike the scene-tagged report below.
            Analytics.getInstance().trackEvent("hh_driver_login_en")
        }

        /*
         * 上报退出对外接口
         */
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String?=null) {

            // A null params is still sent, under the "params" key.
            Analytics.getInstance().trackEventWithParams("tech_kickoff_report", mapOf("scene" to scene, "params" to params))

        }

    }
}
