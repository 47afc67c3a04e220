/*
 * Stores the grey-mode flag in a private preferences file, defaulting to false; saving writes to
 * disk asynchronously through apply.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.content.Context

class GreyStyleFlagStorage(context: Context) {

    private val sp = context.getSharedPreferences("grey_style", Context.MODE_PRIVATE)

    fun getGreyFlag(): Boolean = sp.getBoolean("grey_flag", false)

    fun saveGreyFlag(flag: Boolean) = sp.edit().putBoolean("grey_flag", flag).apply()
}
