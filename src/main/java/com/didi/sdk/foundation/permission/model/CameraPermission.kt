/*
 * Defines the camera permission for three scenes and what happens when a request for it is granted
 * or denied. One lazily created instance is reached through get(). Each scene getter builds a
 * fresh Permission that asks for CAMERA with the same request code and points back to
 * CameraPermission as its checker class. On a grant, the hooks report it and notify the callback;
 * on a denial, they report it and show a dialog with two choices, to pass the denial on or to open
 * settings.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.PermissionTexts
import com.didi.sdk.foundation.permission.R

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {
    companion object {
        /**
         * These scene codes are what getScene returns on the matching Permission: face verify is
         * 0, H5 photo is 1 and scan code is 2.
         */
        const val SCENE_FACE_VERITY = 0
        const val SCENE_H5_TAKE_PIC = 1
        const val SCENE_SCAN_CODE = 2

        /**
         * by lazy is synchronized by default, so concurrent first calls to get() still share one
         * instance.
         */
        private val instance by lazy { CameraPermission() }

        @JvmStatic
        fun get(): CameraPermission = instance
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        // The same request texts are shown for every scene, since the permission argument is not
        // consulted.
        showPermissionDesc(activity, PermissionTexts.requestTitle(), PermissionTexts.requestContent())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                         permission: Permission) {
        // The grant is reported before the callback runs, and it is reported even when the
        // callback is null.
        PermissionReporter.getInstance().reportGranted(1, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission) {
        PermissionReporter.getInstance().reportDenied(1, permission)
        // The denial is reported up front, but onDenied reaches the callback only if the user
        // picks the not-open button; the go-open button hands the callback to
        // openPermissionSetting instead.
        showPermissionDialog(activity, PermissionTexts.deniedTitle(), PermissionTexts.deniedContent(),
                PermissionStrings.getString(R.string.not_open), { callback?.onDenied(permission) },
                PermissionStrings.getString(R.string.go_open), { openPermissionSetting(activity, permission, callback) })
    }

    /**
     * Each call creates a new anonymous object, so two calls never return the same reference.
     */
    override fun getOnH5TakePic(): Permission = object : Permission {

        override fun getString(): Array<String> = arrayOf(Manifest.permission.CAMERA)

        // All three scenes share request code 3, so the request code alone cannot tell them apart;
        // getScene does.
        override fun getRequestCode(): Int {
            return 3
        }

        override fun getScene(): Int {
            return SCENE_H5_TAKE_PIC
        }

        override fun getCheckerClz(): Class<CameraPermission> {
            return CameraPermission::class.java
        }

        override fun getDesc(): String {
            return "相机"
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        // This is true for the H5 and scan-code scenes and false for face verify.
        override fun checkOnPageStarted(): Boolean {
            return true
        }

    }


    override fun getOnScanCode(): Permission = object : Permission {

        override fun getString(): Array<String> = arrayOf(Manifest.permission.CAMERA)

        override fun getRequestCode(): Int {
            return 3
        }

        override fun getScene(): Int {
            return SCENE_SCAN_CODE
        }

        override fun getCheckerClz(): Class<CameraPermission> {
            return CameraPermission::class.java
        }

        override fun getDesc(): String {
            return "相机"
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun checkOnPageStarted(): Boolean {
            return true
        }

    }

    /**
     * This matches the other two scene definitions except for scene 0 and checkOnPageStarted
     * returning false.
     */
    override fun getOnFaceVerify(): Permission = object : Permission {

        override fun getString(): Array<String> = arrayOf(Manifest.permission.CAMERA)

        override fun getRequestCode(): Int {
            return 3
        }

        override fun getScene(): Int {
            return SCENE_FACE_VERITY
        }

        override fun getCheckerClz(): Class<CameraPermission> {
            return CameraPermission::class.java
        }

        override fun getDesc(): String {
            return "相机"
        }

        override fun isCompulsive(): Boolean {
            return false
        }

        override fun checkOnPageStarted(): Boolean {
            return false
        }

    }


}
