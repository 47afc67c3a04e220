/*
 * Stateless singleton function object that applies setSymbolStyle to the start-to-end range of a
 * spannable string and returns its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

private object DefaultSpanFunction :
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.setSymbolStyle(startIndex, endIndex)
    }
}
