/*
 * Implements the audio record service by forwarding each call to a recorder controller, a mic
 * permission checker and a listener dispatcher, all three built lazily on first use. Each business
 * manager is wrapped in a delegate that reads the current service config at call time, so a new
 * config passed to init redirects them without rebuilding anything. init must run first: it stores
 * the config, runs the record initializer, resets and reattaches listeners, prepares and
 * configures the recorder, then sets the init flag. Before that, most methods return early, and
 * the boolean queries answer false.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The annotation names AudioRecordServiceProvider as the interface this class provides.
 */
@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Null until the first init; while it is null, every manager lambda below yields null.
     */
    private var curServiceConfig: AudioRecordServiceConfig? = null

    /**
     * The dispatcher gets lambdas, not manager instances, so it always sees managers from the
     * latest config; lazy defers building it until first access.
     */
    private val listenerDispatcherDelegate = lazy {
        AudioRecordListenerDispatcher(
            { curServiceConfig?.bizManagers?.passportManager },
            { curServiceConfig?.bizManagers?.onlineStateManager },
            { curServiceConfig?.bizManagers?.orderServingManager },
            { curServiceConfig?.bizManagers?.ttsService },
        )
    }

    /**
     * This and the delegates below each hold a lambda rather than a manager, so replacing
     * curServiceConfig in init switches their target on the next call.
     */
    private val eventTracker = BizEventTrackerDelegate {
        curServiceConfig?.bizManagers?.eventTracker
    }

    private val logger = BizLoggerDelegate {
        curServiceConfig?.bizManagers?.logger
    }

    private val passportManager = BizPassportManagerDelegate {
        curServiceConfig?.bizManagers?.passportManager
    }

    private val onlineStateManager = BizOnlineStateManagerDelegate {
        curServiceConfig?.bizManagers?.onlineStateManager
    }

    private val orderServingManager = BizOrderServingManagerDelegate {
        curServiceConfig?.bizManagers?.orderServingManager
    }

    private val bizViewService = BizViewServiceDelegate {
        curServiceConfig?.bizManagers?.bizViewService
    }

    private val ttsService = BizTtsServiceDelegate {
        curServiceConfig?.bizManagers?.ttsService
    }

    private val uploadService = BizAudioUploaderDelegate {
        curServiceConfig?.bizManagers?.audioUploader
    }

    private val listenerDispatcher by listenerDispatcherDelegate

    /**
     * The checker takes the delegates rather than raw managers, and reads the current page through
     * the config at call time.
     */
    private val permissionCheckerDelegate = lazy {
        MicPermissionChecker(
            { curServiceConfig?.curPage },
            passportManager,
            onlineStateManager,
            orderServingManager,
            bizViewService,
        )
    }

    private val permissionChecker: MicPermissionChecker by permissionCheckerDelegate

    /**
     * Building the controller also forces creation of the permission checker, since it is passed
     * in here.
     */
    private val recorderDelegate = lazy {
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService,
        )
    }

    private val recorder: AudioRecorderController by recorderDelegate

    /**
     * Set only at the end of init and never cleared; AtomicBoolean lets other threads read it
     * without taking the init lock.
     */
    private val initFlag = AtomicBoolean(false)

    /**
     * Synchronized so that concurrent init calls run one after another and cannot interleave the
     * config swap and setup steps.
     */
    @Synchronized
    override fun init(
        recordConfig: AudioRecordConfig,
        serviceConfig: AudioRecordServiceConfig
    ) {
        // The check uses equals, so calling init again with an equal serviceConfig does nothing,
        // including ignoring a different recordConfig passed with it.
        if (this.curServiceConfig != serviceConfig) {
            // Assigned before the initializer runs, so every delegate used during setup already
            // resolves managers from the new config.
            this.curServiceConfig = serviceConfig

            logger.log("录音服务初始化：配置刷新开始：$recordConfig")

            // Context and the reuse flag are passed as lambdas, so they are read from this
            // serviceConfig when the initializer asks for them.
            AudioRecordInitializer.initAudioRecord(
                { serviceConfig.context },
                { serviceConfig.isReuseEnabled },
                logger,
                eventTracker,
                listenerDispatcher,
                recordConfig,
                passportManager,
                orderServingManager,
                uploadService,
            )

            eventTracker.setAppContext(serviceConfig.context)
            eventTracker.setContext(serviceConfig.context)
            // Runs on every config change, before the listeners are attached again.
            listenerDispatcher.reset()
            listenerDispatcher.attachListeners()
            // First access here builds the controller and the permission checker; prepare runs
            // before configure.
            recorder.apply {
                prepare()
                configure()
            }
            eventTracker.setRecordConfig(recordConfig)

            logger.log("录音服务初始化：配置刷新结束")

            // Set last, so on the first init isInitialized turns true only once every step above
            // has completed without throwing.
            this.initFlag.set(true)
        }
    }

    override fun isInitialized(): Boolean = initFlag.get()

    override fun isRecording(): Boolean {
        // Returning early keeps the lazy recorder from being built before any config exists.
        if (!isInitialized()) return false
        return recorder.isRecording()
    }

    override fun startRecord() {
        startRecord(0)
    }

    override fun startRecord(durationInMillis: Long) {
        // Recording only starts once the mic permission is granted
        if (!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        // No separate init guard is needed: before init, isMicPermissionGranted returns false and
        // the call stops above.
        recorder.startRecording(durationInMillis)
    }

    override fun pauseRecord() {
        // Like every guard below, calls made before init are dropped silently rather than queued
        // for later.
        if (!isInitialized()) return
        recorder.pauseRecording()
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) return
        recorder.sliceAudioFile()
    }

    /**
     * Each register and unregister overload goes to the same dispatcher; a listener registered
     * before init is lost and must be registered again afterwards.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregister(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregister(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregister(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        listenerDispatcher.register(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        listenerDispatcher.unregister(listener)
    }

    override fun resumeUploadTasks() {
        if (!isInitialized()) return
        recorder.resumeUploadTasks()
    }

    override fun stopRecord() {
        if (!isInitialized()) return
        recorder.stopRecording()
    }


    // 麦克风权限检查

    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) return false
        // Answers false before init, so startRecord also refuses to start until init has run.
        return permissionChecker.isGranted()
    }

    override fun checkMicPermission(
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        // The default scene is used when the caller gives none.
        checkMicPermission(SceneType.DEFAULT, curPage, callback)
    }

    override fun checkMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) return
        // The callback is not invoked here when the service is uninitialized, since the call
        // returns above.
        permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) return
        // Unlike checkMicPermission, this has no overload without a scene, so callers always
        // choose one.
        permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
