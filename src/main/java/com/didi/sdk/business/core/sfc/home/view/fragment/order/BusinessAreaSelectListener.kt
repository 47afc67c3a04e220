/*
 * Reacts to a business-area pick from SFCBusinessAreaDialog by putting the chosen child address
 * into the fragment's adapter and filter label, re-checking filter state, redrawing the list, and
 * then logging a filter click event.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.Analytics
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

class BusinessAreaSelectListener(
    private val fragment: MatchOrderListFragment
) : SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {
    override fun onChanged(parentAddress: Address, childAddress: Address) {
        fragment.adapter.setChildAddress(childAddress)
        // A null address name shows as blank text instead of failing.
        fragment.filterLayout?.setPopularText(childAddress.name ?: "")
        fragment.refreshFilterState()
        fragment.adapter.notifyDataSetChanged()

        Analytics.getInstance().trackEvent(
            "hh_sfc_filter_content_ck",
            fragment.buildFilterParams("popular_select", childAddress.name)
        )
    }
}
