/*
 * Handles a county pick from SFCSimpleListDialog by handing the raw pick to the fragment. For
 * Address items, it then updates the adapter, the county filter label and the list, and logs the
 * click.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.Analytics
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

class CountySelectListener(
    private val fragment: MatchOrderListFragment
) : SFCSimpleListDialog.OnSelectChangedListener {
    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        fragment.handleCountyPick(data)
        val userData: Any = data.item
        // Items that are not an Address only go through handleCountyPick, so nothing else changes
        // and no event is logged.
        if (userData is Address) {
            fragment.adapter.setParentAddress(userData)
            fragment.countyFilter?.setPopularText(userData.name ?: "")
            fragment.refreshFilterState()
            fragment.adapter.notifyDataSetChanged()
            // 区县筛选内容点击埋点
            Analytics.getInstance().trackEvent(
                "hh_sfc_filter_content_ck",
                fragment.buildFilterParams("county_select", userData.name)
            )
        }
    }
}
