/*
 * Runs a MockWebServer as a JUnit rule and points the driver.server system property at it, so
 * every request the app makes lands in this server's queue. Tests enqueue canned bodies with
 * respond, call code that sends requests, and then pull each recorded request with take, in the
 * order the bodies were queued. login and serveToggles wrap this pattern for the two flows that
 * trigger a toggle fetch. awaitMain pumps the Robolectric main looper until an asynchronous result
 * shows up.
 */
package com.peltelin.driver

import android.os.Looper.getMainLooper
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ToggleService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A test's driver API and toggle server: MockWebServer on loopback, which the driver.server
 * setting points every request at.
 */
class DriverServer : ExternalResource() {
    val server = MockWebServer()

    override fun before() {
        server.start()
        // Set after start, because url() needs the bound port; each test's requests go to its own
        // server.
        System.setProperty("driver.server", server.url("/").toString())
    }

    override fun after() = server.shutdown()

    fun respond(vararg bodies: String) = bodies.forEach { server.enqueue(MockResponse().setBody(it)) }

    /**
     * If no request arrives within five seconds, takeRequest yields null and the !! throws.
     */
    fun take(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /** Logs the driver in; the toggle refresh that a login starts gets an empty answer. */
    fun login(info: Map<String, String>) {
        respond("{}")
        DriverInfoService.getInstance().onLogin(info)
        take()
    }

    /** Serves the toggles and waits until the store holds the first one anew. */
    fun serveToggles(vararg toggles: String): RecordedRequest {
        val name = toggles[0].substringAfter("\"name\":\"").substringBefore('"')
        val old = ToggleService.getInstance().findToggle(name)
        respond("""{"toggles":[${toggles.joinToString(",")}]}""")
        ToggleService.getInstance().refresh()
        val request = take()
        // The toggle is compared by identity with the one found before the refresh, so a stale
        // entry of the same name does not end the wait.
        awaitMain { ToggleService.getInstance().findToggle(name).let { it != null && it !== old } }
        return request
    }
}

/** Idles the main looper until done holds, for at most millis. */
fun awaitMain(millis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(getMainLooper()).idle()
    }
    assertTrue(done())
}
