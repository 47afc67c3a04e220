/*
 * Converts dp and sp to pixels from system display metrics, each read lazily once, and builds
 * scroll-number start strings by shifting every digit down by one.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density: Float by lazy { Resources.getSystem().displayMetrics.density }

val scale: Float by lazy { Resources.getSystem().displayMetrics.scaledDensity }

fun <T : Number> T.dpToPx() = dpToPxFloat().toInt()

fun <T : Number> T.spToPx() = (this.toFloat() * scale + 0.5F).toInt()

fun <T : Number> T.dpToPxFloat(): Float {
    // Adding 0.5 before truncation rounds positive values to nearest, e.g. 3dp at density 2.75
    // gives 8.75, then 8.
    return if (this == 0) 0F else (this.toFloat() * density + 0.5F)
}

// 整数部分和小数部分分别按位转换，整数部分为空时抛出NumberFormatException
fun getInitScrollNumStr(numStr: String): String {
    val numStrs = numStr.split(".")
    var numStrRes = getInitNumGroupStr(numStrs[0])
    if (numStrRes.isBlank()) {
        throw  NumberFormatException()
    }
    if (numStrs.size > 1) {
        val tmp = getInitNumGroupStr(numStrs[1])
        if (tmp.isNotBlank()) {
            // For "12.30" the integer part maps to "01" and the fraction to "29", giving "01.29";
            // an empty or non-digit-led fraction is dropped.
            numStrRes =  "$numStrRes.$tmp"
        }
    }
    return numStrRes
}

private fun getInitNumGroupStr(groupStr: String?): String {
    if (groupStr.isNullOrBlank()) {
        return ""
    }
    var res = ""
    // A non-digit ends the loop, keeping the digits mapped so far.
    try {
        //A(a) = (a + 9) % 10，即每位减一，A(0) = 9。其中A为映射，a为0~9的任意一个整数
        groupStr.forEach {
            val t = (9 + it.toString().toInt()) % 10
            res += t
        }
    }catch (e: java.lang.NumberFormatException) {
    }
    return res
}
