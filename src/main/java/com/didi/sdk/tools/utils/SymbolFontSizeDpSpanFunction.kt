/*
 * Function object that applies a stored font size to a range of a spannable string via
 * setSymbolFontSize.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

private class SymbolFontSizeDpSpanFunction(
    private val symbolFontSize: Int,
    private val isDp: Boolean
) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // symbolFontSize and isDp are forwarded unchanged alongside the range.
        return srcSpanNoEmpty.setSymbolFontSize(startIndex, endIndex, symbolFontSize, isDp)
    }
}
