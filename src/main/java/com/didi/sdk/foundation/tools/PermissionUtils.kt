/*
 * Checks through the application context whether CALL_PHONE is currently granted. It returns false
 * while the permission is denied or not yet requested, and it never asks the user.
 */
package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ContextProviderService

object PermissionUtils {
    /**
     * Whether the app may place phone calls, which the smart call needs.
     */
    @JvmStatic
    fun hasPermission(): Boolean = ContextCompat.checkSelfPermission(
        ContextProviderService.getInstance().appContext, Manifest.permission.CALL_PHONE
    ) == PackageManager.PERMISSION_GRANTED
}
