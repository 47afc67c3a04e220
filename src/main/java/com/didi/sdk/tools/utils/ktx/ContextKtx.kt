/*
 * Reads the application context from AppContextHolder on every access, and derives colors and the
 * screen width in pixels from it.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import androidx.annotation.ColorRes
import appcontext.AppContextHolder

val appContext: Context
    get() = AppContextHolder.getContext()

fun appContext(): Context = appContext

fun colorRes(@ColorRes id: Int): Int = appContext.getColor(id)

fun screenWidth(): Int = appContext.resources.displayMetrics.widthPixels
