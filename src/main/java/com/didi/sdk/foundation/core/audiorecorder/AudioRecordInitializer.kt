/*
 * Holds the recorder's shared settings and business hooks, and names, places and uploads record
 * files. initAudioRecord must run before any other member is used, because every field is lateinit
 * and reading one earlier throws. Files are named orderId_timestamp.pcm under a per-user folder.
 * upload reads the order id back from that name, so the naming and the parsing must stay in step.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import java.io.File

/**
 * 录音环境：保存初始化给出的配置与业务能力，负责录音文件的命名、存放与上传
 */
internal object AudioRecordInitializer {

    /**
     * These are suppliers rather than values, so each read gets the current context and the
     * current reuse setting.
     */
    lateinit var context: () -> Context
    lateinit var isReuseEnabled: () -> Boolean
    lateinit var logger: BizLoggerDelegate
    lateinit var eventTracker: BizEventTrackerDelegate
    lateinit var listenerDispatcher: AudioRecordListenerDispatcher
    @Volatile
    lateinit var recordConfig: AudioRecordConfig
    private lateinit var passportManager: BizPassportManagerDelegate
    private lateinit var orderServingManager: BizOrderServingManagerDelegate
    private lateinit var uploader: BizAudioUploaderDelegate

    /** 上传中的文件，避免同一文件重复上传 */
    private val uploading = java.util.concurrent.ConcurrentHashMap.newKeySet<File>()

    fun initAudioRecord(
        context: () -> Context,
        isReuseEnabled: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploader: BizAudioUploaderDelegate,
    ) {
        this.context = context
        this.isReuseEnabled = isReuseEnabled
        this.logger = logger
        this.eventTracker = eventTracker
        this.listenerDispatcher = listenerDispatcher
        this.recordConfig = recordConfig
        this.passportManager = passportManager
        this.orderServingManager = orderServingManager
        this.uploader = uploader
    }

    /** 每个司机一个目录 */
    fun recordDir(): File =
        File(context().filesDir, "${recordConfig.dirName}/${passportManager.getUid() ?: "anonymous"}").apply { mkdirs() }

    /** 文件名带上服务中的订单号：订单号_时间戳.pcm */
    fun newRecordFile(): File =
        File(recordDir(), "${orderServingManager.getServingOrderId().orEmpty()}_${System.currentTimeMillis()}.pcm")

    fun upload(file: File) {
        // An empty file is deleted without an upload, and no upload listener is told.
        if (file.length() == 0L) {
            file.delete()
            return
        }
        // add returns false when the file is already uploading, so a second call for the same file
        // does nothing until the callback removes it.
        if (!uploading.add(file)) return
        // Example: 42_1000.pcm gives 42, and _1000.pcm gives an empty string and so null. A name
        // without an underscore keeps the whole name.
        val orderId = file.name.substringBeforeLast('_').ifEmpty { null }
        logger.log("录音上传开始：${file.name}")
        uploader.upload(file, orderId) { success ->
            uploading.remove(file)
            // 上传成功才删除，失败的文件留给 resumeUploadTasks
            if (success) file.delete()
            logger.log("录音上传结束：${file.name} success=$success")
            eventTracker.track("audio_record_upload", mapOf("order_id" to orderId, "success" to success))
            listenerDispatcher.dispatchUpload(file, success)
        }
    }
}
