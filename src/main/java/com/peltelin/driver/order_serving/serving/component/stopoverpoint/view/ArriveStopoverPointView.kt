/*
 * A text button that forwards clicks to its presenter and shows the next point's name through a
 * formatted string.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

/**
 * A button to confirm arrival at the next stopover point; hidden when none is left.
 */
class ArriveStopoverPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs) {
    fun setPresenter(presenter: ArriveStopoverPointPresenter?) {
        // A new listener replaces the old one; with a null presenter, clicks do nothing.
        setOnClickListener { presenter?.onArriveClick() }
    }

    fun showNextPoint(name: String?) {
        // Only null hides the button, so a point whose name is null also hides it.
        visibility = if (name == null) GONE else VISIBLE
        text = name?.let { context.getString(R.string.hh_arrive_stopover_point, it) }
    }
}
