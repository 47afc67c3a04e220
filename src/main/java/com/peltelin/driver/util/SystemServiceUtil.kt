/*
 * Looks up a system service on the application context, returning null for an unknown name.
 */
package com.peltelin.driver.util

import android.content.Context

object SystemServiceUtil {

    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.applicationContext.getSystemService(name)
}
