/*
 * Declares a lifecycle interface whose implementers supply initialize and invalidate hooks.
 */
package com.facebook.react.turbomodule.core.interfaces

interface TurboModule {
    fun initialize()

    fun invalidate()
}
