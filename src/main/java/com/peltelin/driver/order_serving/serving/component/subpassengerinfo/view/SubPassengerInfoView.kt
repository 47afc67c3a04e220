/*
 * Renders the sub passengers as one line of text: a title, then each name with its count,
 * separated by "、".
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * The passengers riding along with the order's passenger; hidden when there are none.
 */
class SubPassengerInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs) {
    fun showSubPassengers(passengers: List<NOrderInfo.SubPassenger>?) {
        visibility = if (passengers.isNullOrEmpty()) GONE else VISIBLE
        // The title is the prefix, not an item: for two passengers the text is the title, item
        // one, "、", then item two; a null list leaves the text null.
        text = passengers?.joinToString("、", context.getString(R.string.hh_sub_passenger_title)) {
            context.getString(R.string.hh_sub_passenger_item, it.name, it.count)
        }
    }
}
