/*
 * Base for the select-city list's view holders, where each row is an ItemData.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

abstract class BaseViewHolder(itemView: View) : BaseRecyclerViewHolder<BaseViewHolder.ItemData>(itemView) {
    interface ItemData {
        fun getType(): Int
        /**
         * The payload is untyped, so subclasses cast it and must cope with a mismatch.
         */
        fun getData(): Any?
    }
}
