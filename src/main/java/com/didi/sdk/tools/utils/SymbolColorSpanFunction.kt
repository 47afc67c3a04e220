/*
 * Function object that applies a color, fixed at construction, to a start-to-end range of a
 * spannable string via setSymbolColor.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

private class SymbolColorSpanFunction(private val color: Int) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolColor(startIndex, endIndex, color)
    }
}
