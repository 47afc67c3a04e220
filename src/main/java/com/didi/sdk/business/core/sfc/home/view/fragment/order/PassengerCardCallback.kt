/*
 * Takes a success flag. On success it opens SFCTravelBeforeDetailActivity with the passenger
 * card's title and URL, and on failure it redraws the fragment's list.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

class PassengerCardCallback(
    private val fragment: MatchOrderListFragment,
    private val passengerCard: SFCOrderResponse.PassengerCard?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // A null card or card detail passes a null title or URL straight through to the
            // launcher.
            SFCTravelBeforeDetailActivity.launcher.launch(
                fragment.activity,
                "",
                passengerCard?.cardDetail?.title,
                passengerCard?.url
            )
        } else {
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
