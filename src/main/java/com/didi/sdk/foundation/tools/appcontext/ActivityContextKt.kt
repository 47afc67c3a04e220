/*
 * Returns the context itself if it is an Activity; otherwise it unwraps at most one theme-wrapper
 * layer.
 */
package com.didi.sdk.foundation.tools.appcontext

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

fun Context.activityContext(): Context {
    var context: Context = this
    // 1. 如果 context 是 Activity，直接返回
    if (context is Activity) {
        return context
    }
    // 2. 如果是 AppCompat 的 ContextThemeWrapper
    if (context is AppCompatContextThemeWrapper) {
      // Only one layer is unwrapped, so the result may still be a wrapper or a non-Activity
      // context.
      context =  context.baseContext
    }
    // 3. 否则如果是系统的 android.view.ContextThemeWrapper
    else if (context is ContextThemeWrapper) {
        context = context.baseContext
    }
    return context
}
