package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

/**
 * Stateless object: one shared instance applies setSymbolStyle to whatever range it gets.
 */
private object DefaultSpanFunctionAlt :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolStyle(startIndex, endIndex)
    }
}
