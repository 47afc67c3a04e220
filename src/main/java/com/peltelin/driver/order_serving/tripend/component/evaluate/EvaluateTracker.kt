/*
 * Sends one analytics event for a tap on the trip-end evaluation, carrying the tapped state.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.Analytics

object EvaluateTracker {
    @JvmStatic
    fun trackEvaluateClick(state: Int) {
        Analytics.getInstance().trackEvent("hh_trip_end_evaluate_ck", mapOf("state" to state))
    }
}
