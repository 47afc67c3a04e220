/*
 * On a failed invite, redraws the fragment's whole list so every row re-binds from the adapter's
 * current data.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.api.interfaces.IOnInviteResultListener

class InviteErrorListener(
    private val fragment: MatchOrderListFragment
) : IOnInviteResultListener {
    override fun onInviteError() {
        fragment.adapter.notifyDataSetChanged()
    }
}
