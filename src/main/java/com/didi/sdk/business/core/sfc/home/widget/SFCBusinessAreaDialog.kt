package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.Address

/** Business areas in two steps: a parent area, then one of its child areas. */
class SFCBusinessAreaDialog(
    private val context: Context,
    private val areas: List<Address>,
    private val listener: OnSelectBusinessAreaChangedListener
) {
    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }

    fun show() = pick(areas) { parent ->
        pick(parent.children ?: listOf(parent)) { child -> listener.onChanged(parent, child) }
    }

    private fun pick(list: List<Address>, onPick: (Address) -> Unit) = SFCSimpleListDialog(
        context,
        context.getString(R.string.hh_sfc_filter_business_area),
        list.map { SFCSimpleListDialog.PickItem(it.name ?: "", it) },
        object : SFCSimpleListDialog.OnSelectChangedListener {
            override fun onChanged(data: SFCSimpleListDialog.PickItem) = onPick(data.item as Address)
        }
    ).show()
}
