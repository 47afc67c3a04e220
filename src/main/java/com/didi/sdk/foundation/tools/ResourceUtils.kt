/*
 * Looks up a string resource through the application context for Java callers.
 */
package com.didi.sdk.foundation.tools

object ResourceUtils {
    @JvmStatic
    fun getString(id: Int): String = SpiDepsApi.getAppContext().getString(id)
}
