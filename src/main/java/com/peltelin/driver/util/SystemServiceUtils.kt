package com.peltelin.driver.util

import android.content.Context

object SystemServiceUtils {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = SystemServiceUtil.getSystemService(context, name)
}
