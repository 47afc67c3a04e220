package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context

/** A titled single-pick list; the picked item goes to the listener. */
class SFCSimpleListDialog(
    private val context: Context,
    private val title: String?,
    private val items: List<PickItem>,
    private val listener: OnSelectChangedListener
) {
    class PickItem(val name: String, val item: Any)

    interface OnSelectChangedListener {
        fun onChanged(data: PickItem)
    }

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(items.map { it.name }.toTypedArray()) { _, which -> listener.onChanged(items[which]) }
        .show()
}
