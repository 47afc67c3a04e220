/*
 * Returns whatever AppInfoService.getInstance().linkStateOfflineAction() gives, fetched again on
 * every call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal object PermissionInfoTextGetter {

    fun getInfoText(): String {
        return AppInfoService.getInstance().linkStateOfflineAction()
    }
}
