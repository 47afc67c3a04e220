/*
 * Checks text for null or empty, and turns brace markup into styled spans; highlight is
 * highlightText with no size span and no bold.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun highlight(text: String?, color: Int): CharSequence = highlightText(text, 0, color, false)

    /**
     * Each part between braces, braces dropped, gets the color, the size in px when above 0, and bold
     * when asked.
     */
    @JvmStatic
    fun highlightText(text: String?, size: Int, color: Int, bold: Boolean): CharSequence {
        val out = SpannableStringBuilder()
        var rest = text ?: return out
        while (true) {
            val start = rest.indexOf('{')
            val end = rest.indexOf('}', start + 1)
            // The search for '}' starts after the '{', so an earlier '}' stays as plain text. For
            // "a{b}c{d", the first pass styles b; the second pass finds no closing brace and
            // appends c{d unchanged. A missing '{' ends the loop before end is used.
            if (start < 0 || end < 0) return out.append(rest)
            out.append(rest, 0, start)
            val from = out.length
            out.append(rest, start + 1, end)
            // The color is a color value, not a resource id, and AbsoluteSizeSpan(int) measures in
            // pixels.
            listOfNotNull(ForegroundColorSpan(color), if (size > 0) AbsoluteSizeSpan(size) else null, if (bold) StyleSpan(Typeface.BOLD) else null)
                .forEach { out.setSpan(it, from, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            rest = rest.substring(end + 1)
        }
    }
}
