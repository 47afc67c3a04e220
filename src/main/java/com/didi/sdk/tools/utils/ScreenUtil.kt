/*
 * Reads screen metrics through static calls: status bar height, from either the system dimension
 * resource or an activity's visible frame, plus pixel width, height and scaled density from
 * system-wide or context display metrics. The resource-based status bar height is cached in a
 * companion field after its first successful lookup.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

class ScreenUtil private constructor() {

    companion object {
        /**
         * Zero means not yet found, so a failed resource lookup is retried on every call.
         */
        private var sStatusBarHeight = 0

        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            }
            val resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) {
                sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(resId)
            }
            return sStatusBarHeight
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            // Takes the top of the visible display frame, measured fresh on each call and not
            // cached.
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

        fun getScreenDensity(): Any = Resources.getSystem().displayMetrics?.scaledDensity ?: 1

        fun getWindowWidth() = Resources.getSystem().displayMetrics?.widthPixels ?: 0

        fun getWindowWidth(context: Context) = context.resources.displayMetrics.widthPixels

        fun getWindowHeight() = Resources.getSystem().displayMetrics?.heightPixels ?: 0

        fun getWindowHeight(context: Context) = context.resources.displayMetrics.heightPixels

        fun getScreenDensity(context: Context) = Resources.getSystem().displayMetrics.scaledDensity

    }
}
