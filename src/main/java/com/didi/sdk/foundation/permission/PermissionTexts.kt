package com.didi.sdk.foundation.permission

/**
 * Calendar texts (title, message) and camera texts (request and denied pairs).
 */
object PermissionTexts {
    val title: String get() = getString(R.string.kf_calendar_permission_tips_dialog_title)
    val message: String get() = getString(R.string.kf_calendar_permission_tips_dialog_content)

    fun requestTitle(): String = KFPermissionConstants.getCameraWindowTitle()
    fun requestContent(): String = KFPermissionConstants.getCameraWindowContent()
    fun deniedTitle(): String = KFPermissionConstants.getCameraDialogTitle()
    fun deniedContent(): String = KFPermissionConstants.getCameraDialogContent()
}
