/*
 * Chainable SpannableString helpers. Each one wraps a single span type and attaches it to a range
 * that includes the start and excludes the end, through span, which returns the same object.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

private fun SpannableString.span(what: Any, startIndex: Int, endIndex: Int): SpannableString {
    setSpan(what, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setSymbolStyle(startIndex: Int, endIndex: Int) =
    span(StyleSpan(Typeface.BOLD), startIndex, endIndex)

fun SpannableString.setSymbolColor(startIndex: Int, endIndex: Int, color: Int) =
    span(ForegroundColorSpan(color), startIndex, endIndex)

/**
 * When isDp is true, size is read as dip; when false, as pixels.
 */
fun SpannableString.setSymbolFontSize(startIndex: Int, endIndex: Int, size: Int, isDp: Boolean) =
    span(AbsoluteSizeSpan(size, isDp), startIndex, endIndex)

/**
 * The float size is truncated, so 13.9f becomes 13 px.
 */
fun SpannableString.setSymbolFontSizeInPx(startIndex: Int, endIndex: Int, sizeInPx: Float) =
    span(AbsoluteSizeSpan(sizeInPx.toInt()), startIndex, endIndex)

/**
 * scale multiplies the surrounding text size, so 1.5f draws the range half again as large.
 */
fun SpannableString.setSymbolScale(startIndex: Int, endIndex: Int, scale: Float) =
    span(RelativeSizeSpan(scale), startIndex, endIndex)
