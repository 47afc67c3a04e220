/*
 * Function object that applies a stored float scale to the start-to-end range of a spannable
 * string through setSymbolScale and returns the result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

private class SymbolScaleSpanFunction(private val symbolScale: Float) :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolScale(startIndex, endIndex, symbolScale)
    }
}
