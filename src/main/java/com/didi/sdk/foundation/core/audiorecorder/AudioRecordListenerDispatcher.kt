/*
 * Keeps sets of outside listeners for recorder events and relays business state changes to them.
 * Recorder code calls the dispatch methods to fan events out. For login, online, order, travel and
 * Tts state, attachListeners hooks one relay per kind onto the current business managers, and each
 * relay forwards every change to all registered listeners. reset unhooks the relays from the
 * managers it stored. A config change therefore needs reset before attachListeners, because
 * attachListeners overwrites those stored references.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.io.File

/**
 * 录音服务的监听器中心：外部监听器的注册与分发，以及业务状态（登录、在线、订单、行程、Tts）的转发
 */
internal class AudioRecordListenerDispatcher(
    private val passportManager: () -> BizPassportManager?,
    private val onlineStateManager: () -> BizOnlineStateManager?,
    private val orderServingManager: () -> BizOrderServingManager?,
    private val ttsService: () -> TtsService?,
) {
    /**
     * Each set comes from a factory through mutable(). Because these are sets, registering the
     * same listener twice keeps only one entry.
     */
    private val durationListeners = DurationListenerSetProvider.mutable()
    private val errorListeners = ErrorListenerSetProvider.mutable()
    private val stateListeners = RecordStateListenerSetProvider.mutable()
    private val uploadListeners = UploadListenerSetProvider.mutable()
    private val loginListeners = LoginStateListenerSetProvider.mutable()
    private val onlineListeners = OnlineStateListenerSetProvider.mutable()
    private val orderListeners = OrderStateListenerSetProvider.mutable()
    private val travelListeners = TravelServingListenerSetProvider.mutable()
    private val ttsListeners = TtsListenerSetProvider.mutable()

    /**
     * Each relay is one fixed instance, so the same object can later be removed from the manager
     * it was added to.
     */
    private val loginRelay = BizPassportManager.LoginStateChangedListener { s -> loginListeners.forEach { it.onLoginStateChanged(s) } }
    private val onlineRelay = BizOnlineStateManager.OnlineStateChangedListener { s -> onlineListeners.forEach { it.onOnlineStateChanged(s) } }
    private val orderRelay = BizOrderServingManager.OrderOrStateChangedListener { id, s -> orderListeners.forEach { it.onOrderOrStateChanged(id, s) } }
    private val travelRelay = BizOrderServingManager.TravelServingStateChangedListener { s -> travelListeners.forEach { it.onTravelServingStateChanged(s) } }
    private val ttsRelay = TtsService.TtsListener { s -> ttsListeners.forEach { it.onTtsPlayingChanged(s) } }

    // 已挂上转发监听器的业务实现，配置刷新时从它们摘除
    private var passport: BizPassportManager? = null
    private var online: BizOnlineStateManager? = null
    private var order: BizOrderServingManager? = null
    private var tts: TtsService? = null

    /**
     * Synchronized together with reset, so hooking and unhooking never interleave.
     */
    @Synchronized
    fun attachListeners() {
        // A supplier that returns null leaves that kind unhooked and stores null, so reset skips
        // it.
        passport = passportManager()?.apply { addLoginStateChangedListener(loginRelay) }
        online = onlineStateManager()?.apply { addOnlineStateChangedListener(onlineRelay) }
        // The order and travel relays share one manager and are hooked together.
        order = orderServingManager()?.apply {
            addOrderOrStateChangedListener(orderRelay)
            addTravelServingStateChangedListener(travelRelay)
        }
        tts = ttsService()?.apply { addTtsListener(ttsRelay) }
    }

    @Synchronized
    fun reset() {
        // Removes exactly the relays attachListeners added, from the managers it stored, even if
        // the suppliers now return others.
        passport?.removeLoginStateChangedListener(loginRelay)
        online?.removeOnlineStateChangedListener(onlineRelay)
        order?.apply {
            removeOrderOrStateChangedListener(orderRelay)
            removeTravelServingStateChangedListener(travelRelay)
        }
        tts?.removeTtsListener(ttsRelay)
        // Clearing the references makes a second reset do nothing.
        passport = null; online = null; order = null; tts = null
    }

    /**
     * add and remove report whether the set changed. They return false for a duplicate
     * registration or for removing an absent listener.
     */
    fun register(listener: AudioRecordDurationListener) = durationListeners.add(listener)
    fun unregister(listener: AudioRecordDurationListener) = durationListeners.remove(listener)
    fun register(listener: AudioRecordErrorListener) = errorListeners.add(listener)
    fun unregister(listener: AudioRecordErrorListener) = errorListeners.remove(listener)
    fun register(listener: AudioRecordStateListener) = stateListeners.add(listener)
    fun unregister(listener: AudioRecordStateListener) = stateListeners.remove(listener)
    fun register(listener: AudioRecordUploadListener) = uploadListeners.add(listener)
    fun unregister(listener: AudioRecordUploadListener) = uploadListeners.remove(listener)
    /**
     * Business state listeners receive changes only while the relays are attached.
     */
    fun register(listener: BizPassportManager.LoginStateChangedListener) = loginListeners.add(listener)
    fun register(listener: BizOnlineStateManager.OnlineStateChangedListener) = onlineListeners.add(listener)
    fun register(listener: BizOrderServingManager.OrderOrStateChangedListener) = orderListeners.add(listener)
    fun register(listener: BizOrderServingManager.TravelServingStateChangedListener) = travelListeners.add(listener)
    fun register(listener: TtsService.TtsListener) = ttsListeners.add(listener)

    /**
     * Each dispatch calls every listener directly on the calling thread.
     */
    fun dispatchDuration(durationInMillis: Long) = durationListeners.forEach { it.onDurationChanged(durationInMillis) }
    fun dispatchError(code: Int, msg: String) = errorListeners.forEach { it.onError(code, msg) }
    fun dispatchState(state: Int) = stateListeners.forEach { it.onStateChanged(state) }
    /**
     * Called from AudioRecordInitializer.upload once the uploader answers.
     */
    fun dispatchUpload(file: File, success: Boolean) = uploadListeners.forEach { it.onUploadResult(file, success) }
}

/** 工厂给出的集合由 ConcurrentHashMap 支撑，本身可变 */
@Suppress("UNCHECKED_CAST")
internal fun <T> (() -> Set<T>).mutable(): MutableSet<T> = invoke() as MutableSet<T>
