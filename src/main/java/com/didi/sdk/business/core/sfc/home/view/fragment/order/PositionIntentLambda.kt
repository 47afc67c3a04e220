/*
 * Stores the captured list position as an Int extra on a given Intent and returns the Intent that
 * putExtra gives back.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent

class PositionIntentLambda(private val position: Int) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        return intent.putExtra(
            "param_sfc_match_order_list_position",
            position
        )
    }
}
