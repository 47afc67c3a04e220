package com.didi.sdk.foundation.permission.model

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs a permission request: a granted permission goes straight to handlePermissionGranted;
 * otherwise the request description shows while the system asks, and the answer goes to
 * handlePermissionGranted or handlePermissionDenied.
 */
abstract class AbsPermission {

    companion object {
        private val dialogs = WeakHashMap<Activity, Dialog>()
        private val keys = AtomicInteger()
    }

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    fun request(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        performShowPermissionRequestDesc(activity, permission)
        launch(activity, ActivityResultContracts.RequestMultiplePermissions(), permission.getString()) {
            dismissDialog(activity)
            PermissionManager.getInstance().notifyStateChanged()
            if (it.isNotEmpty() && it.values.all { granted -> granted }) {
                handlePermissionGranted(activity, callback, permission)
            } else {
                handlePermissionDenied(activity, callback, permission)
            }
        }
    }

    private fun isGranted(activity: Activity, permission: Permission): Boolean = permission.getString().all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    fun showPermissionDialog(
        activity: FragmentActivity, title: String, message: String,
        negativeText: String? = null, negativeAction: (() -> Unit)? = null,
        positiveText: String? = null, positiveAction: (() -> Unit)? = null
    ) {
        dismissDialog(activity)
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        negativeText?.let { builder.setNegativeButton(it) { _, _ -> negativeAction?.invoke() } }
        positiveText?.let { builder.setPositiveButton(it) { _, _ -> positiveAction?.invoke() } }
        dialogs[activity] = builder.show()
    }

    fun showPermissionDialog(
        activity: FragmentActivity, title: String, message: String,
        positiveText: String, negativeText: String, negativeListener: () -> Unit
    ) = showPermissionDialog(activity, title, message, negativeText, negativeListener, positiveText, null)

    fun showPermissionDesc(activity: FragmentActivity, title: String, message: String) =
        showPermissionDialog(activity, title, message)

    fun showRequestDesc(activity: FragmentActivity, title: String, message: String) =
        showPermissionDesc(activity, title, message)

    fun dismissDialog(activity: Activity) {
        dialogs.remove(activity)?.dismiss()
    }

    /**
     * Opens the app's settings page; on return the callback hears whether the permission is now granted.
     */
    fun openPermissionSettings(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        launch(activity, ActivityResultContracts.StartActivityForResult(), intent) {
            if (isGranted(activity, permission)) callback?.onGranted(permission) else callback?.onDenied(permission)
        }
    }

    fun openPermissionSetting(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) =
        openPermissionSettings(activity, permission, callback)

    fun openPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) =
        openPermissionSettings(activity, permission, callback)

    private fun <I, O> launch(activity: FragmentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        var launcher: ActivityResultLauncher<I>? = null
        launcher = activity.activityResultRegistry.register("permission_" + keys.incrementAndGet(), contract) {
            launcher?.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }
}
