package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

/**
 * Color is fixed when built; callers choose only the start and end indices.
 */
private class SymbolColorSpanFunctionAlt(private val color: Int) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolColor(startIndex, endIndex, color)
    }
}
