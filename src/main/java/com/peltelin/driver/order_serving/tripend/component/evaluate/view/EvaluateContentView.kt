/*
 * Lays out a network icon above a line of text and lets callers fill both. bindQuestion switches
 * the view into answer mode by hiding the icon and setting the selected state.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import androidx.annotation.ColorRes
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * One choice of the trip-end evaluation: an icon above its text.
 */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    private val icon = NetImageView(context)
    private val description = KfTextView(context)
    private var mOid: String? = null
    private var mQuestionId: String? = null

    init {
        // Vertical orientation with centred gravity keeps the icon directly above the text, with
        // both centred in the cell.
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(description, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOid(oid: String?) {
        mOid = oid
    }

    /**
     * A questionnaire answer has no icon; an answered question shows its answer selected.
     */
    fun bindQuestion(answerStatus: Int, answerState: Int, answerText: String?, questionId: String?) {
        mQuestionId = questionId
        // GONE rather than INVISIBLE, so the hidden icon takes no space and the text moves up.
        icon.visibility = GONE
        // Selecting the layout also selects both children, so state-based drawables and colours
        // follow it. Any status other than 1 clears the selection.
        isSelected = answerStatus == 1
    }

    fun setDescription(text: String?) {
        description.text = text
    }

    fun setIcon(state: Int, url: String?) {
        icon.loadImage(url)
    }

    fun setTextColor(@ColorRes color: Int) {
        description.setTextColor(context.getColor(color))
    }
}
