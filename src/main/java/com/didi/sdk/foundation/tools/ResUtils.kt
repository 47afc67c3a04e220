/*
 * Static wrapper that lets Java code resolve a color resource through colorRes.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.ColorRes
import com.didi.sdk.tools.utils.ktx.colorRes

object ResUtils {

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = colorRes(id)
}
