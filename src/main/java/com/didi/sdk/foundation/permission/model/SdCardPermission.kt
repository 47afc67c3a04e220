/*
 * Supplies storage-permission descriptors for two scenes (saving an image from H5 and scanning a
 * QR code) and handles what follows a request's outcome. One shared instance is reached through
 * get(). Both descriptors ask for WRITE_EXTERNAL_STORAGE and use the same description and request
 * code. They differ only in scene and checkOnPageStarted. The overridden hooks show the rationale
 * and record the result, and the denied path also offers the settings dialog.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.config.PermissionTexts

/**
 * 存储权限
 */
class SdCardPermission :
    AbsPermission(),
    PermissionServiceProvider.SdCardPermission {

    companion object {

        /**
         * 保存图片
         */
        const val SCENE_SAVE_IMAGE = 0

        /**
         * 扫描二维码
         */
        const val SCENE_SCAN_QR_CODE = 1

        /**
         * by lazy builds the instance on the first get() call, and its default synchronized mode
         * gives concurrent first callers the same object.
         */
        private val instance by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission = instance
    }

    /**
     * Each call returns a new anonymous object, so two results are never identical by reference.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }

        override fun getString(): Array<String> {
            return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        override fun getScene(): Int {
            return SCENE_SAVE_IMAGE
        }

        override fun getDesc(): String {
            return "存储"
        }

        // Both scenes share this request code, so only getScene tells them apart in a result.
        override fun getRequestCode(): Int {
            return 5
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        // false here, while getOnScanQrCode returns true; this flag and the scene are the only
        // differences between the two descriptors.
        override fun checkOnPageStarted(): Boolean {
            return false
        }
    }

    override fun getOnScanQrCode(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getCheckerClz(): Class<SdCardPermission> {
            return SdCardPermission::class.java
        }

        override fun getString(): Array<String> {
            return arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        override fun getScene(): Int {
            return SCENE_SCAN_QR_CODE
        }

        override fun getDesc(): String {
            return "存储"
        }

        override fun getRequestCode(): Int {
            return 5
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun checkOnPageStarted(): Boolean {
            return true
        }
    }

    /**
     * The rationale comes from PermissionTexts alone, so every scene shows the same title and
     * message.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionDesc(
            activity, PermissionTexts.getTitle(),
            PermissionTexts.getMessage()
        )
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // The denial is reported, then the callback is notified, and only then does the dialog
        // appear; a null callback just skips notification.
        PermissionReporter.getInstance().reportDenied(4, permission)
        callback?.onDenied(permission)
        showPermissionDialog(
            activity = activity,
            title = PermissionTexts.getRequestTitle(),
            message = PermissionTexts.getRequestMessage(),
            positiveText = PermissionStrings.getString(R.string.not_open),
            negativeText = PermissionStrings.getString(R.string.go_open),
            negativeListener = {
                openPermissionSettings(activity, permission, callback)
            }
        )
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        // Granting only reports and notifies; unlike denial, it shows no dialog.
        PermissionReporter.getInstance().reportGranted(4, permission)
        callback?.onGranted(permission)
    }
}
