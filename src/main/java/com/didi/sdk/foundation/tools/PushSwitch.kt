/*
 * Reports whether the user allows notifications for this app at all, and reads the setting anew on
 * every call.
 */
package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.ContextProviderService

/**
 * 系统通知（站外推送）是否开启
 */
object PushSwitch {

    @JvmStatic
    fun isEnabled(): Boolean =
        NotificationManagerCompat.from(ContextProviderService.getInstance().context).areNotificationsEnabled()
}
