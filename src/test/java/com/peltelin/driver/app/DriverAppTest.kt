/*
 * Robolectric tests that boot the app and check, through the mock server, how login, toggles,
 * location and recording drive its network traffic. Each test queues responses on the DriverServer
 * rule before acting, then reads the recorded request and waits on the main looper for callbacks.
 * Singletons such as the toggle service, city info and the config providers keep state between
 * calls, so tests that change them set them back at the end.
 */
package com.peltelin.driver.app

import android.Manifest
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfigProvider
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.UpgradeConfigProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.DriverServer
import com.peltelin.driver.awaitMain
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import java.time.Duration
import org.robolectric.shadows.ShadowAudioRecord
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DriverAppTest {
    @get:Rule
    val driver = DriverServer()
    private val server get() = driver.server

    @Test
    fun appStartsEveryHelper() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DriverApp)
        // No setup comes before these checks, so the expected toggle, logger and upgrade configs
        // must be the ones installed while the app starts.
        val config = ToggleService.getInstance().config
        assertEquals("gulf_driver", config.namespace)
        assertEquals("https://toggle-service.example/", config.baseUrl)
        assertTrue(config.paramsCollector.collect().containsKey("car_level"))
        assertEquals("https://crash-collector.example/", SdkLogger.getInstance().config.url)
        // The crash handler is asked to format a throwable; only the presence of the class name is
        // checked, not the layout of the message.
        assertTrue(SdkLogger.getInstance().config.crashHandler.createCrashMessage(IllegalStateException("x")).contains("IllegalStateException"))
        assertEquals(UpgradeInitHelper.API_HOST, UpgradeManager.getInstance().upgradeConfig.host)
        assertSame(app, DriverApp.getContext())

        // A config supplied through the provider must win over the default: re-running the helper
        // leaves that same object installed, which is checked by identity.
        val supplied = object : SimpleUpgradeConfigAdapter() { override fun getHost() = "https://other.example" }
        UpgradeConfigProvider.getInstance().setUpgradeConfig(supplied)
        UpgradeInitHelper.init(app)
        assertSame(supplied, UpgradeManager.getInstance().upgradeConfig)
        val log = SdkLogger.getInstance().config
        LogConfigProvider.instance().setLogConfig(log)
        LogInitHelper.init(app)
        assertSame(log, SdkLogger.getInstance().config)
        // Resets both providers to null, undoing the setup above.
        UpgradeConfigProvider.getInstance().setUpgradeConfig(null)
        LogConfigProvider.instance().setLogConfig(null)
    }

    @Test
    fun loginChangeRefreshesToggles() {
        // Queued before onLogin because the login itself starts the toggle fetch; this body allows
        // t1 with n = 3.
        driver.respond("""{"toggles":[{"name":"t1","allow":true,"params":{"n":3}}]}""")
        DriverInfoService.getInstance().onLogin(mapOf("pid" to "p9", "car_level" to "600"))
        val request = driver.take()
        // The fetch carries the namespace, plus the pid and car_level values from the login map,
        // as query parameters.
        assertEquals("gulf_driver", request.requestUrl.queryParameter("ns"))
        assertEquals("p9", request.requestUrl.queryParameter("pid"))
        assertEquals("600", request.requestUrl.queryParameter("car_level"))
        // The toggle is stored asynchronously, so the test waits on the main looper before it
        // reads the params.
        awaitMain { ToggleService.getInstance().getToggle("t1").isAllowed }
        assertEquals(3, ToggleService.getInstance().getToggle("t1").params.getInt("n", 0))
        // An unknown toggle reads as disallowed unless a default of true is passed.
        assertFalse(ToggleService.instance().getToggle("absent").isAllowed)
        assertTrue(ToggleService.instance().getToggle("absent", true).isAllowed)
    }

    @Test
    fun cityIdUpdateSettingsFollowTheToggle() {
        // Defaults before any toggle: 20 minutes (1,200,000 ms) and 3 retries. The toggle gives
        // time_interval in minutes, so 15 becomes 900,000 ms.
        assertEquals(20 * 60 * 1000L, LocationInitHelper.getUpdateCityInterval())
        assertEquals(3, LocationInitHelper.getMaxRetryGeoCount())
        driver.serveToggles("""{"name":"hh_driver_update_city_id_config","allow":true,"params":{"time_interval":15,"retry_count":5}}""")
        assertEquals(15 * 60 * 1000L, LocationInitHelper.getUpdateCityInterval())
        assertEquals(5, LocationInitHelper.getMaxRetryGeoCount())
        // The location SDK's provider config must follow the toggle too, not only the helper's
        // getters.
        val provider = CityInfo.getInstance().locationSdk.config.provider
        assertEquals(15 * 60 * 1000L, provider.interval)
        assertEquals(5, provider.retryCount)
        assertEquals("dGeoReverse/index", CityInfo.getInstance().cityConfig.entry.detail.url)

        // Login also starts a toggle fetch, which the helper answers with an empty body before the
        // location is simulated.
        driver.login(mapOf("certified" to "1"))
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 104.25 })
        // Idling delivers the simulated fix to the main looper so that CityInfo picks up the
        // latitude.
        shadowOf(getMainLooper()).idle()
        assertEquals(30.5, CityInfo.getInstance().lat, 0.0)
        driver.respond("""{"errno":0,"data":{"city_id":"17","city_name":"c"}}""")
        // Advancing virtual time by 20 minutes passes the 15-minute interval set above, so the
        // periodic reverse-geocode request fires and takes the queued city answer.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(20))
        val geo = driver.take()
        assertEquals("/dGeoReverse/index", geo.path)
        assertTrue(geo.body.readUtf8().contains("lat=30.5"))
        awaitMain { CityInfo.getInstance().cityId == "17" }
        // Resets the coordinate on the shared CityInfo singleton.
        CityInfo.getInstance().setCoordinate(0.0, 0.0)
    }

    @Test
    fun privacyRulesShapeTheRequest() {
        driver.login(mapOf("ticket" to "tk"))
        // The rule is JSON escaped inside the toggle's config string. For the sign-agreement URL
        // it drops doc_id from the body and the ticket header, and it adds lat to the body and
        // city_id to the headers; the test expects the listed x to stay out of the body.
        val rule = """{\"api.driver.example/dSignAgreement/index\":{\"data\":{\"params\":[\"doc_id\"],\"headers\":[\"ticket\"]},\"addData\":{\"params\":[\"lat\",\"x\"],\"headers\":[\"city_id\"]}}}"""
        driver.serveToggles("""{"name":"hhdriver_request_params_control","allow":true,"params":{"config":"$rule"}}""")
        // The city is set after the rule is served, so the added city_id header carries 5.
        CityInfo.getInstance().setCity("5", "c")
        driver.respond("{}")
        runBlocking { SignAgreementBiz.requestSignAgreement("s", "d", object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }) }
        val request = driver.take()
        val body = request.body.readUtf8()
        assertFalse(body.contains("doc_id"))
        // Caller fields such as scene are kept, and lat is added from CityInfo, which holds 0.0
        // here.
        assertTrue(body.contains("scene=s") && body.contains("lat=0.0") && !body.contains("x="))
        assertNull(request.getHeader("ticket"))
        assertEquals("5", request.getHeader("city_id"))
    }

    @Test
    fun signAgreementReachesServerAndCallsBack() {
        // The registered_city value from this login is appended to the sign request's body.
        driver.login(mapOf("registered_city" to "7"))
        var result: BaseNetResponse? = null
        var error: BaseNetResponse? = null
        val callback = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) { result = response }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
        }
        driver.respond("""{"errno":0,"errmsg":"ok"}""")
        runBlocking { SignAgreementBiz.requestSignAgreement("recruit", "doc1", callback) }
        val request = driver.take()
        assertEquals("/dSignAgreement/index", request.path)
        // The form body keeps a fixed order: scene, doc_id, then registered_city.
        assertEquals("scene=recruit&doc_id=doc1&registered_city=7", request.body.readUtf8())
        awaitMain { result != null }
        assertEquals("ok", result!!.errmsg)

        // A bare 500 with no body must reach onReceiveError with the HTTP status as errno.
        server.enqueue(MockResponse().setResponseCode(500))
        runBlocking { SignAgreementBiz.requestSignAgreement("recruit", "doc1", callback) }
        awaitMain { error != null }
        assertEquals(500, error!!.errno)
    }

    @Test
    fun recordingStopsOnLogoutAndUploads() {
        // Granting the permission and giving the shadow recorder a source that fills every buffer
        // after a 5 ms pause lets recording run without a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(buffer: ByteArray, offset: Int, size: Int, blocking: Boolean) = size.also { Thread.sleep(5) }
        })
        try {
            recordUntilLogout()
        } finally {
            // Cleared in finally, so a failing assertion does not leave the fake source installed.
            ShadowAudioRecord.clearSource()
        }
    }

    private fun recordUntilLogout() {
        val service = AudioRecorder.instance.service!!
        val durations = LinkedBlockingQueue<Long>()
        service.registerRecordDurationListener { durations += it }
        service.startRecord()
        assertTrue(AudioRecorder.instance.getMicOn())
        // Waits up to 5 seconds for a first duration callback so some audio is captured before
        // logout; the polled value itself is ignored.
        durations.poll(5, TimeUnit.SECONDS)
        // Two bodies are queued for the requests that logout sets off; the upload is found below
        // by its path rather than by its order.
        driver.respond("{}", "{}")
        DriverInfoService.getInstance().onLogout()
        assertFalse(AudioRecorder.instance.getMicOn())
        // Pulls requests until one ends with the upload path. If none comes within 5 seconds,
        // takeRequest returns null, the sequence ends, and first throws.
        val upload = generateSequence { server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path!!.endsWith("/dAudioRecord/upload") }
        assertTrue(upload.body.readUtf8().contains("name=\"audio\""))
    }
}
