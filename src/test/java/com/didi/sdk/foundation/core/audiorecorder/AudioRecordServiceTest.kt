/*
 * Drives the audio record service, loaded through ServiceLoader, against Robolectric's shadow
 * microphone and audio track. The Biz fake fills every business dependency and records the calls
 * it receives. init() must come before recording has any effect, and it also attaches the state
 * and duration listeners, so most tests start with it. Recording moves in real time, away from the
 * test's own calls, so the shared lists are copy-on-write and the test waits with awaitMain on
 * durations, states or uploads before asserting. The later tests cover the mic permission flow,
 * the listener-set providers, and the player and TTS dependency bridges.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import android.util.Log
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.sdk.foundation.tts.SpiDepsApi as TtsDeps
import com.peltelin.driver.DriverServer
import com.peltelin.driver.awaitMain
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {
    @get:Rule
    val driver = DriverServer()

    /** 业务方：登录、订单、上传等能力，记录收到的调用 */
    class Biz : BizPassportManager, BizOnlineStateManager, BizOrderServingManager, TtsService, EventTracker, Logger,
        BizViewService, AudioUploader {
        // Listeners are kept so the tests can fire login and order events by hand; copy-on-write
        // lets the service add or remove listeners while the test iterates over them.
        val loginListeners = CopyOnWriteArrayList<BizPassportManager.LoginStateChangedListener>()
        val orderListeners = CopyOnWriteArrayList<BizOrderServingManager.OrderOrStateChangedListener>()
        val uploads = CopyOnWriteArrayList<Pair<String?, ByteArray>>()
        val logs = CopyOnWriteArrayList<String>()
        val tips = CopyOnWriteArrayList<Int>()
        // Volatile because the test flips it while an upload may be running on another thread.
        @Volatile var failUpload = false
        // Serving order id handed to the service; the uploads carry this value.
        @Volatile var orderId: String? = "o1"
        // The same object fills all eight manager slots.
        val managers = AudioRecordBizManagers(this, this, this, this, this, this, this, this)
        override fun isLogin() = true
        override fun getUid() = "d1"
        override fun addLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) { loginListeners += listener }
        override fun removeLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) { loginListeners -= listener }
        override fun isOnline() = true
        override fun addOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {}
        override fun removeOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {}
        override fun getServingOrderId() = orderId
        override fun addOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) { orderListeners += listener }
        override fun removeOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) { orderListeners -= listener }
        override fun addTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {}
        override fun removeTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {}
        override fun isPlaying() = false
        override fun addTtsListener(listener: TtsService.TtsListener) {}
        override fun removeTtsListener(listener: TtsService.TtsListener) {}
        override fun trackEvent(eventId: String, params: Map<String, Any?>) {}
        override fun log(msg: String) { logs += msg }
        override fun showMicPermissionDeniedTip(page: FragmentActivity, scene: Int) { tips += scene }
        // A failed upload stores nothing but still answers false, so only successful files appear
        // in uploads; the callback runs before upload returns.
        override fun upload(file: File, orderId: String?, callback: (Boolean) -> Unit) {
            if (!failUpload) uploads += orderId to file.readBytes()
            callback(!failUpload)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val biz = Biz()
    /**
     * The first provider found on the classpath; every test here drives that one service.
     */
    private val service = ServiceLoader.load(AudioRecordServiceProvider::class.java).first()
    private val states = CopyOnWriteArrayList<Int>()
    private val durations = CopyOnWriteArrayList<Long>()

    @Before
    fun micSpeaks() {
        // 麦克风每次读到一段值为 7 的采样，约 5ms 一次
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Every read fills the whole requested range and reports it as read, so the recorder
            // never sees a short read; the sleep makes recorded duration grow with real time.
            override fun readInByteArray(buffer: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(5)
                buffer.fill(7, offset, offset + size)
                return size
            }
        })
    }

    @After
    fun micOff() = ShadowAudioRecord.clearSource()

    /**
     * Each call inits the service again and registers one more state listener and one more
     * duration listener, both feeding the shared states and durations lists.
     */
    private fun init(biz: Biz, config: AudioRecordConfig = AudioRecordConfig()) {
        service.init(config, AudioRecordServiceConfig(app, false, biz.managers))
        service.registerRecordStateListener { states += it }
        service.registerRecordDurationListener { durations += it }
    }

    @Test
    fun recordsSlicesAndUploadsAfterInitOnly() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Before init, startRecord is ignored. The states asserted at the end hold one entry per
        // change, so only one of the two state listeners counts.
        service.startRecord()
        service.registerRecordStateListener { states += it }
        assertFalse(service.isRecording())

        init(biz)
        val uploaded = CopyOnWriteArrayList<Boolean>()
        service.registerRecordUploadListener { _, ok -> uploaded += ok }
        service.startRecord()
        // Waits for one second of recorded audio, then pauses; a slice taken while uploads fail
        // reports false.
        awaitMain(10_000) { durations.any { it >= 1000 } }
        service.pauseRecord()
        biz.failUpload = true
        // The failed slice is kept, and resumeUploadTasks retries it once uploads succeed, which
        // gives the second entry, true.
        service.sliceAudioFile()
        biz.failUpload = false
        service.resumeUploadTasks()
        // Recording resumes and the duration keeps counting from the pause up to 2000 ms in total;
        // stop uploads the last piece.
        service.startRecord()
        awaitMain(10_000) { durations.last() >= 2000 }
        service.stopRecord()

        // start gives 1, pause 2, the second start 1, and stop 0.
        assertEquals(listOf(1, 2, 1, 0), states)
        // The failed slice, its retry, then the final piece.
        assertEquals(listOf(false, true, true), uploaded)
        assertEquals(listOf("o1", "o1"), biz.uploads.map { it.first })
        // Both files together hold the whole recording: 2000 ms at the 32 bytes per millisecond
        // implied by both tests' bounds gives 64000.
        assertTrue(biz.uploads.sumOf { it.second.size } >= 64000)
        // Every byte is the 7 written by the fake mic, so the files carry raw samples with nothing
        // added.
        assertTrue(biz.uploads.all { (_, bytes) -> bytes.all { it == 7.toByte() } })
    }

    @Test
    fun readErrorStopsAndDurationLimitEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        init(biz)
        // 500 caps the recording at 500 ms. The service stops and uploads on its own, so the
        // states are only start 1 and stop 0, and the one file holds at least 500 × 32 = 16000
        // bytes.
        service.startRecord(500)
        awaitMain(10_000) { biz.uploads.isNotEmpty() }
        assertEquals(listOf(1, 0), states)
        assertTrue(biz.uploads.single().second.size >= 16000)

        val errors = CopyOnWriteArrayList<Int>()
        service.registerRecordErrorListener { code, _ -> errors += code }
        // A source that returns a negative count makes every read fail.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(buffer: ByteArray, offset: Int, size: Int, blocking: Boolean) = -3
        })
        // The failure is reported once as ERROR_READ_FAILED, and recording stops without a call to
        // stopRecord.
        service.startRecord()
        awaitMain(10_000) { errors.isNotEmpty() && !service.isRecording() }
        assertEquals(listOf(AudioRecordErrorListener.ERROR_READ_FAILED), errors)
    }

    @Test
    fun equalConfigIgnoredAndDelegatesFollowLatestConfig() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        init(biz)
        // The default and the 8000 Hz configs differ, and each init logs one line, which gives
        // two.
        init(biz, AudioRecordConfig(sampleRate = 8000))
        assertEquals(2, biz.logs.size)

        // A new fake with its own order id replaces the old delegates.
        val next = Biz().apply { orderId = "o2" }
        init(next)
        // Init again moves the login listener from the old fake to the new one.
        assertTrue(biz.loginListeners.isEmpty() && next.loginListeners.size == 1)
        service.startRecord()
        awaitMain(10_000) { durations.isNotEmpty() }
        // An order change slices the file, but the upload still carries o2 from getServingOrderId,
        // not the o3 in the event.
        next.orderListeners.forEach { it.onOrderOrStateChanged("o3", 1) }
        val sliced = durations.last()
        // Recording goes on after the slice; the test waits one more second so the second file has
        // audio.
        awaitMain(10_000) { durations.last() > sliced + 1000 }
        // Logging out stops recording at once and uploads the last piece.
        next.loginListeners.forEach { it.onLoginStateChanged(false) }
        assertFalse(service.isRecording())
        assertEquals(listOf("o2", "o2"), next.uploads.map { it.first })
        // Nothing reaches the replaced fake.
        assertTrue(biz.uploads.isEmpty())
    }

    @Test
    fun micPermissionCheckedAndRequestedForSceneAndPage() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        init(biz)
        val results = CopyOnWriteArrayList<Boolean>()
        // Without the mic permission, the check answers false at once and shows the denied tip for
        // the ONLINE scene; the two requests wait for the system prompt.
        service.checkMicPermission(SceneType.ONLINE, page) { results += it }
        service.requestMicPermission(SceneType.ORDER_SERVING, page) { results += it }
        service.requestMicPermission(SceneType.ORDER_SERVING, page) { results += it }
        assertEquals(listOf(false), results)
        assertEquals(listOf(SceneType.ONLINE), biz.tips)

        val request = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Granting and feeding a GRANTED result answers both waiting requests with true, in order
        // after the earlier false.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf(false, true, true), results)
        assertTrue(service.isMicPermissionGranted())
    }

    @Test
    fun listenerSetProvidersGiveEachOwnerAFreshConcurrentSet() {
        // Each call returns a new set, so filling one leaves the other empty.
        val first = RecordStateListenerSetProvider.mutable()
        val second = RecordStateListenerSetProvider.mutable()
        first += AudioRecordStateListener { }
        // Adding while iterating does not throw, and the loop sees only the one listener present
        // when it began, so the set ends at 2 instead of growing forever.
        first.forEach { _ -> first += AudioRecordStateListener { } }
        assertEquals(2, first.size)
        assertTrue(second.isEmpty())
    }

    @Test
    fun msgAudioPlayerPlaysAndCancelsThroughTTService() {
        val written = CopyOnWriteArrayList<Int>()
        // Counts the bytes written to the shadow audio track so the amount played can be summed.
        val audio = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> written += data.size }
        ShadowAudioTrack.addAudioDataListener(audio)
        val events = LinkedBlockingQueue<String>()
        val listener = object : TTServiceProvider.Listener {
            override fun onStart(taskId: Int) { events += "start $taskId" }
            override fun onEnd(taskId: Int, canceled: Boolean) { events += "end $taskId $canceled" }
        }
        // The 20000-byte clip plays in full, while the trip task is cancelled before it starts.
        val dmc = SpiDepsApi.playTtsFromDmc(ByteArray(20000), TTServiceProvider.Priority.NORMAL, listener, "m1", null)
        val trip = SpiDepsApi.playTtsFromTrip(ByteArray(100), TTServiceProvider.Priority.LOW, listener, "t1", "ext")
        SpiDepsApi.cancelTtsTask(trip)
        // Three events are expected, each polled for up to 5 seconds; their order across tasks is
        // not fixed, so they are compared as a set.
        val seen = List(3) { events.poll(5, TimeUnit.SECONDS) }
        ShadowAudioTrack.removeAudioDataListener(audio)
        // The cancelled task gets only an end with canceled=true and no start.
        assertEquals(setOf("start $dmc", "end $dmc false", "end $trip true"), seen.toSet())
        // Only the 20000 bytes of the first clip reach the track; the cancelled 100 bytes never
        // do.
        assertEquals(20000, written.sum())
    }

    @Test
    fun ttsDepsGiveContextLoginStateAndLogs() {
        val logins = CopyOnWriteArrayList<Boolean>()
        // The TTS bridge passes on login changes, so logging in through the driver rule reports
        // true once.
        TtsDeps.addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener { logins += it })
        driver.login(mapOf("uid" to "1"))
        assertEquals(listOf(true), logins)
        // The bridge hands out the application context itself.
        assertSame(app, TtsDeps.getAppContext())

        TtsDeps.logDebug("tts ready")
        TtsDeps.logWarning("tts slow", IllegalStateException())
        // Debug and warning lines go to the DriverSdk tag at DEBUG and WARN level, and the
        // attached exception leaves the message unchanged.
        val logs = ShadowLog.getLogsForTag("DriverSdk").takeLast(2)
        assertEquals(listOf(Log.DEBUG to "tts ready", Log.WARN to "tts slow"), logs.map { it.type to it.msg })
    }
}
