package com.peltelin.driver.util

import android.content.Context

object SystemServiceUtil {

    /**
     * The system service of that name, or null when the device has none or denies it.
     */
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? =
        runCatching { context.getSystemService(name) }.getOrNull()
}
