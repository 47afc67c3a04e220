package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

/**
 * isDp is passed through untouched; setSymbolFontSize decides how the size is read.
 */
private class SymbolFontSizeDpSpanFunctionAlt(
    private val symbolFontSize: Int,
    private val isDp: Boolean
) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolFontSize(startIndex, endIndex, symbolFontSize, isDp)
    }
}
