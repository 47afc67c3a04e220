/*
 * Null-tolerant TextView helpers that set text only when it is non-blank, and hide or show the
 * view to match.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

// 支持文本设置，返回是否成功
fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) return false
    this.text = str
    return true
}

// 支持文本设置和显示，不为空则显示返回true，否则隐藏返回false
fun TextView?.notNullOrBlankToVisible(str: CharSequence?,
                                      predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        this.visibility = View.GONE
        return false
    }
    // A predicate returning true has set the text itself, so the default assignment is skipped;
    // with no predicate the text is always set.
    if (predicate?.invoke(this, str) != true) {
        this.text = str
    }
    this.visibility = View.VISIBLE
    return true
}

fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return
    this.text = if (str.isNullOrBlank()) def else str
}

fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) return
    if (str.isNullOrBlank()) {
        // INVISIBLE keeps the view's layout space, unlike GONE above, and leaves the old text in
        // place.
        this.visibility = View.INVISIBLE
    } else {
        this.text = str
        this.visibility = View.VISIBLE
    }
}
