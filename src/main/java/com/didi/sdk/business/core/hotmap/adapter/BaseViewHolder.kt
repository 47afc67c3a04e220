/*
 * Base holder for the hotmap list rows. Subclasses bind an item, and three helpers fill a
 * LinearLayout with one TextView per string.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: KFPanelInfo.IMultiItemType)

    protected fun bindExtra(layout: LinearLayout, extra: List<String>?) = fill(layout, extra)

    protected fun bindTags(layout: LinearLayout, tags: List<String>?) = fill(layout, tags)

    protected fun bindLabels(layout: LinearLayout, labels: List<String>?) = fill(layout, labels)

    /**
     * One text per entry; an empty or missing list hides the row.
     */
    private fun fill(layout: LinearLayout, texts: List<String>?) {
        // Clearing the layout first lets a recycled holder be rebound without keeping the previous
        // item's texts.
        layout.removeAllViews()
        texts?.forEach { layout.addView(TextView(layout.context).apply { text = it }) }
        // For example, ["a", "b"] adds two views and shows the row, while an empty list or null
        // adds nothing and hides it.
        layout.visibility = if (texts.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
