/*
 * Handles the phone-state permission as one shared handler, layered on AbsPermission's request
 * flow. The base flow calls handlePermissionGranted or handlePermissionDenied with the activity,
 * callback and Permission. On denial it shows a guidance dialog whose confirm button starts the
 * request again. getOnH5Take builds the Permission that H5 pages use to ask for READ_PHONE_STATE.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R

class PhoneInfoPermission : AbsPermission(),
    PermissionServiceProvider.PhoneInfoPermission {
    companion object {
        const val H5_TAKE = 0

        /**
         * Built on the first get() call and reused afterwards; Kotlin's default lazy makes that
         * first creation synchronized across threads.
         */
        private val instance by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }

    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: RequestCallback?,
        permission: Permission
    ) {
        // The grant is reported and any open dialog is dismissed before the caller's callback
        // runs.
        PermissionReporter.getInstance()
            .reportGranted(3, permission)
        dismissDialog(activity)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: RequestCallback?,
        permission: Permission
    ) {
        PermissionReporter.getInstance()
            .reportDenied(3, permission)
        // The callback learns of the denial before the guidance dialog appears, so the caller gets
        // the result even if the user just closes the dialog.
        callback?.onDenied(permission)
        // 引导开启
        val title: String
        val desc: String
        if (permission.getScene() == H5_TAKE) {
            title =
                PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc =
                PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title =
                PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            desc =
                PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // Confirming calls openPermission with the same permission and callback, so the result of
        // that second attempt also goes to this caller.
        showPermissionDialog(
            activity,
            title,
            desc,
            negativeText = PermissionStrings.getString(R.string.not_open),
            positiveText = PermissionStrings.getString(R.string.go_open),
            positiveAction = { openPermission(activity, permission, callback) }
        )
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: Permission
    ) {
        // The when has only an else branch, so every scene shows the same dialog, which explains
        // that device information is used to detect a stolen device and protect account security.
        when (permission.getScene()) {
            else -> {
                showPermissionDialog(
                    activity,
                    "设备权限使用说明",
                    "用于检测您的设备是否被盗，保障人车一致和账号安全"
                )
            }
        }
    }

    /**
     * 以下为h5权限专用
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        // Each call returns a new object. Its scene is H5_TAKE (0), which is what
        // handlePermissionDenied checks, and its checker class points back to this handler.
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(
                    Manifest.permission.READ_PHONE_STATE
                )
            }

            override fun getScene(): Int {
                return H5_TAKE
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }

            override fun getRequestCode(): Int {
                return 6
            }

            /**
             * The request is neither compulsive nor checked when a page starts.
             */
            override fun isCompulsive(): Boolean {
                return false
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }
}
