/*
 * Exposes three values from the app's service singletons through getters, so every read asks the
 * service again. ticket can be null; context and appId are typed non-null.
 */
package com.didi.sdk.foundation.push

import android.content.Context
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService

/**
 * What the push module knows of the app: its context and id, and the driver's ticket.
 */
object AppContext {
    val context: Context get() = ContextProviderService.getInstance().context
    val appId: String get() = AppInfoService.getInstance().appId
    val ticket: String? get() = DriverInfoService.getInstance().ticket
}
