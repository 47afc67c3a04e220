/*
 * Resolves a string resource id through the application context.
 */
package com.didi.sdk.tools.utils.ktx

import androidx.annotation.StringRes

fun @receiver:StringRes Int.getString(): String = appContext.getString(this)
