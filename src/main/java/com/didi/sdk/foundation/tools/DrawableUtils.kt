/*
 * Helpers that style a GradientDrawable in place and turn a color string into a color int, with a
 * resource as the fallback.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import com.didi.sdk.business.api.ContextProviderService

object DrawableUtils {
    /**
     * Radii are given clockwise from the top-left corner.
     */
    @JvmStatic
    fun applyGradient(
        drawable: GradientDrawable, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): GradientDrawable {
        drawable.orientation = orientation
        drawable.colors = intArrayOf(startColor, endColor)
        // GradientDrawable takes an x and a y radius for each corner, so each radius is repeated:
        // (8, 8, 0, 0) gives [8,8,8,8,0,0,0,0], which rounds only the top.
        drawable.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        return drawable
    }

    /**
     * A null or unparseable color string gives the color resource instead.
     */
    @JvmStatic
    fun parseColor(color: String?, @ColorRes defaultColor: Int): Int =
        runCatching { Color.parseColor(color) }.getOrElse {
            // runCatching catches whatever parseColor throws, for example for "#12", whose length
            // is neither 7 nor 9.
            ContextProviderService.getInstance().appContext.getColor(defaultColor)
        }
}
