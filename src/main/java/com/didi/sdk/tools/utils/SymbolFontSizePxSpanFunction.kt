/*
 * Function object that applies a float size, fixed at construction and named in pixels, to a range
 * of a spannable string via setSymbolFontSizeInPx.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

private class SymbolFontSizePxSpanFunction(private val symbolFontSizeInPx: Float) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolFontSizeInPx(startIndex, endIndex, symbolFontSizeInPx)
    }
}
