package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

/**
 * Size is already in pixels, so unlike the dp variant no unit flag is passed.
 */
private class SymbolFontSizePxSpanFunctionAlt(private val symbolFontSizeInPx: Float) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolFontSizeInPx(startIndex, endIndex, symbolFontSizeInPx)
    }
}
