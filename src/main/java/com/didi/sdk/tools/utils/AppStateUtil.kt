/*
 * Answers whether the app is in the foreground by asking the app state service singleton.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.business.api.AppStateService

object AppStateUtil {
    object ForegroundChecker {
        @JvmStatic
        fun isAppForeground(context: Context): Boolean = AppStateService.getInstance().isAppForeground()
    }
}
