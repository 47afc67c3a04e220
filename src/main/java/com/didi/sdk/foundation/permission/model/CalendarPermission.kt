/*
 * Provides a single shared checker for the write-calendar permission by filling in the hooks of
 * AbsPermission. getDefault describes the permission, and the three handlers react to grant,
 * denial and the request description. Grants and denials are both reported before the callback or
 * dialog runs, and the descriptive hook and the denial dialog use the same PermissionTexts title
 * and message.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionTexts
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getString

class CalendarPermission : AbsPermission(),
    PermissionServiceProvider.CalendarPermission {

    companion object {
        /**
         * Lets Java callers write CalendarPermission.get() without going through Companion.
         */
        @JvmStatic
        fun get(): CalendarPermission = instance
        const val SCENE_DEFAULT = 0
        /**
         * Kotlin's default lazy is synchronized, so only one instance is built, on the first get()
         * call.
         */
        private val instance: CalendarPermission by lazy { CalendarPermission() }
    }

    /**
     * Each call returns a new anonymous Permission, but all of its values are constants, so the
     * copies are interchangeable.
     */
    override fun getDefault(): Permission =
        object : Permission {
            override fun getString(): kotlin.Array<String> =
                arrayOf(Manifest.permission.WRITE_CALENDAR)
            override fun getDesc(): String = getString(R.string.hh_calendar_permission_name)
            override fun getRequestCode(): Int = 7
            override fun getScene(): Int = SCENE_DEFAULT
            // Points back to this class, so this singleton acts as the permission's own checker.
            override fun getCheckerClz(): Class<CalendarPermission> = CalendarPermission::class.java
            override fun isCompulsive(): Boolean = false
            override fun checkOnPageStarted(): Boolean = true
        }

    override fun handlePermissionDenied(activity: FragmentActivity,
                                        callback: RequestCallback?,
                                        permission: Permission) {
        // The denial is reported first, so it is recorded whichever dialog button is chosen.
        PermissionReporter.getInstance().reportDenied(5, permission)
        // A denial does not end the request here. The not_open button reports onDenied, but
        // go_open passes the callback to openPermissionSettings instead.
        showPermissionDialog(
            activity,
            PermissionTexts.title,
            PermissionTexts.message,
            getString(R.string.not_open),
            { callback?.onDenied(permission) },
            getString(R.string.go_open), {
            openPermissionSettings(activity, permission, callback)})
    }

    override fun handlePermissionGranted(activity: FragmentActivity,
                                         callback: RequestCallback?,
                                         permission: Permission) {
        PermissionReporter.getInstance().reportGranted(5, permission)
        // With a null callback the grant is still reported, but nobody is notified.
        callback?.onGranted(permission)
    }

    override fun performShowPermissionRequestDesc(
        activity: FragmentActivity,
        permission: Permission
    ) {
        // Uses the same title and message as the denial dialog.
        showRequestDesc(activity, PermissionTexts.title, PermissionTexts.message)
    }
}
