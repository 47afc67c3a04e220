package com.didi.sdk.foundation.permission.config

import com.didi.sdk.foundation.permission.KFPermissionConstants

/**
 * Storage texts: the request description and the dialog shown after a denial.
 */
object PermissionTexts {
    @JvmStatic fun getTitle(): String = KFPermissionConstants.getStorageWindowTitle()
    @JvmStatic fun getMessage(): String = KFPermissionConstants.getStorageWindowContent()
    @JvmStatic fun getRequestTitle(): String = KFPermissionConstants.getStorageDialogTitle()
    @JvmStatic fun getRequestMessage(): String = KFPermissionConstants.getStorageDialogContent()
}
