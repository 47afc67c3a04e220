package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

/**
 * The scale is fixed at construction; each call supplies only the span and bounds.
 */
private class SymbolScaleSpanFunctionAlt(private val symbolScale: Float) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolScale(startIndex, endIndex, symbolScale)
    }
}
