/*
 * Wraps each business hook behind a supplier that is read on every call. When there is no hook,
 * boolean checks give false, lookups give null, upload reports failure, and logging and tracking
 * are skipped.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import java.io.File

/*
 * 业务能力的代理：每次调用都取当前配置中的业务实现，未初始化时不做任何事
 */

class BizLoggerDelegate(private val get: () -> AudioRecordBizManagers.Logger?) {
    fun log(msg: String) {
        get()?.log(msg)
    }
}

/**
 * Caller params named pkg or sample_rate are replaced, because the added map comes second. For
 * example, sample_rate 8000 becomes the config's rate, 16000 by default, or null when no config is
 * set.
 */
class BizEventTrackerDelegate(private val get: () -> AudioRecordBizManagers.EventTracker?) {
    /**
     * Volatile so a context or config set on one thread is seen by tracking on another.
     */
    @Volatile
    private var context: Context? = null
    @Volatile
    private var recordConfig: AudioRecordConfig? = null

    fun setAppContext(context: Context) {
        // Stores the application context, whereas setContext stores the given context as it is.
        this.context = context.applicationContext
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setRecordConfig(config: AudioRecordConfig) {
        recordConfig = config
    }

    /** 每个事件带上包名和录音参数 */
    fun track(eventId: String, params: Map<String, Any?> = emptyMap()) {
        get()?.trackEvent(eventId, params + mapOf(
            "pkg" to context?.packageName,
            "sample_rate" to recordConfig?.sampleRate,
        ))
    }
}

class BizPassportManagerDelegate(private val get: () -> AudioRecordBizManagers.BizPassportManager?) {
    /**
     * The elvis operator turns a missing passport hook into not logged in.
     */
    fun isLogin() = get()?.isLogin() ?: false
    fun getUid() = get()?.getUid()
}

class BizOnlineStateManagerDelegate(private val get: () -> AudioRecordBizManagers.BizOnlineStateManager?) {
    fun isOnline() = get()?.isOnline() ?: false
}

class BizOrderServingManagerDelegate(private val get: () -> AudioRecordBizManagers.BizOrderServingManager?) {
    fun getServingOrderId() = get()?.getServingOrderId()
}

class BizTtsServiceDelegate(private val get: () -> AudioRecordBizManagers.TtsService?) {
    fun isPlaying() = get()?.isPlaying() ?: false
}

class BizViewServiceDelegate(private val get: () -> AudioRecordBizManagers.BizViewService?) {
    /**
     * scene should be a SceneType value, since the hook's parameter is annotated with it.
     */
    fun showMicPermissionDeniedTip(page: androidx.fragment.app.FragmentActivity, scene: Int) {
        get()?.showMicPermissionDeniedTip(page, scene)
    }
}

/**
 * callback(false) runs only when there is no uploader, because a present uploader's call returns
 * Unit, never null.
 */
class BizAudioUploaderDelegate(private val get: () -> AudioRecordBizManagers.AudioUploader?) {
    /** 无上传能力时按失败回调，文件留待 resumeUploadTasks 重传 */
    fun upload(file: File, orderId: String?, callback: (Boolean) -> Unit) {
        get()?.upload(file, orderId, callback) ?: callback(false)
    }
}
