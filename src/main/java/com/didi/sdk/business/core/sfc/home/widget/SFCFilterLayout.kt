package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/**
 * Filter bar of the order list: the popular item shows the current pick, and the receive item,
 * shown once a listener is set, reports its clicks.
 */
class SFCFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnItemClickListener {
        fun onReceiveClick()
    }

    val popularView = TextView(context)
    val receiveView = TextView(context)

    var onItemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
            receiveView.visibility = if (value == null) GONE else VISIBLE
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        popularView.setPadding(24, 24, 24, 24)
        receiveView.setPadding(24, 24, 24, 24)
        receiveView.setText(R.string.hh_sfc_filter_receive)
        receiveView.visibility = GONE
        receiveView.setOnClickListener { onItemClickListener?.onReceiveClick() }
        addView(popularView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(receiveView)
    }

    fun setPopularText(text: String) {
        popularView.text = text
    }

    /** A selected filter is drawn in the highlight colour. */
    fun setPopularSelected(selected: Boolean) {
        popularView.setTextColor(context.resources.getColor(if (selected) R.color.color_1586F0 else R.color.hh_sfc_text_normal))
    }
}
