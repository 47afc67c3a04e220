package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordInitializer
import com.didi.sdk.foundation.core.audiorecorder.MicPermissionListenerSetProvider
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mutable

/**
 * 麦克风权限的检查与申请
 */
internal class MicPermissionChecker(
    private val curPage: () -> FragmentActivity?,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    private val bizViewService: BizViewServiceDelegate,
) {
    /** 等待系统授权结果的回调；申请进行中再次申请只加入等待，不再弹系统框 */
    private val pendingCallbacks = MicPermissionListenerSetProvider.mutable()

    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(
        AudioRecordInitializer.context(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /** 只检查；出车或服务中的司机未授权时给出引导 */
    fun checkMicPermission(scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val granted = isGranted()
        AudioRecordInitializer.eventTracker.track("audio_record_mic_check", mapOf("scene" to scene, "granted" to granted))
        if (!granted && isWorking()) (page ?: curPage())?.let { bizViewService.showMicPermissionDeniedTip(it, scene) }
        callback?.onResult(granted)
    }

    fun requestMicPermission(scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            callback?.onResult(true)
            return
        }
        val activity = page ?: curPage()
        if (activity == null) {
            callback?.onResult(false)
            return
        }
        val requesting: Boolean
        synchronized(pendingCallbacks) {
            requesting = pendingCallbacks.isNotEmpty()
            pendingCallbacks.add(callback ?: MicPermissionCheckCallback { })
        }
        if (requesting) return
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "audio_record_mic_permission", ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            AudioRecordInitializer.eventTracker.track("audio_record_mic_request", mapOf("scene" to scene, "granted" to granted))
            if (!granted && isWorking()) bizViewService.showMicPermissionDeniedTip(activity, scene)
            val callbacks = synchronized(pendingCallbacks) { pendingCallbacks.toList().also { pendingCallbacks.clear() } }
            callbacks.forEach { it.onResult(granted) }
        }
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun isWorking() =
        passportManager.isLogin() && (onlineStateManager.isOnline() || orderServingManager.getServingOrderId() != null)
}
