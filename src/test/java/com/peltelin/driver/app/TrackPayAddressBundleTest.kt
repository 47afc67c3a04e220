/*
 * Robolectric tests for the tracking, payment, address, POI and bundle-manager libraries as wired
 * into the app, using the DriverServer rule for the network and ShadowLog to read emitted logs and
 * analytics events. Each test logs in or serves toggles where a library reads driver info or
 * toggle params. It then checks what the library produces: stored preferences, request paths and
 * bodies, log lines, toasts or view state. Asynchronous work is awaited on the main looper with
 * awaitMain before results are read.
 */
package com.peltelin.driver.app

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didichuxing.tracklib.SecurityTracker
import com.didichuxing.tracklib.appcontext.BoundedQueue
import com.didichuxing.tracklib.util.ApolloConfig
import com.didichuxing.tracklib.util.BackgroundExecutor
import com.didichuxing.tracklib.util.DebugToast
import com.didichuxing.tracklib.util.NumberUtil
import com.didichuxing.tracklib.util.SecurityChecker
import com.draberio.bundle.manager.core.DRNUpdater
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.core.GetBundleStatus
import com.draberio.bundle.manager.model.DRNBundleResult
import com.kf.universal.auth.api.verify.VerifyServiceImpl
import com.kf.universal.auth.api.verify.bean.BindUrlBean
import com.kf.universal.auth.api.verify.bean.IdentityBean
import com.kf.universal.auth.api.verify.bean.UnionIdBean
import com.kf.universal.auth.api.verify.bean.VerifyBean
import com.kf.universal.base.jsbridge.JsBridge
import com.kf.universal.base.track.PayParamsHolder
import com.kf.universal.base.track.Tracker
import com.kf.universal.base.utils.ParamsUtil
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.onecar.util.getInitScrollNumStr
import com.kf.universal.pay.onecar.util.notNullOrBlankToVisible
import com.peltelin.driver.DriverServer
import com.peltelin.driver.awaitMain
import com.sdk.address.util.MapUtils
import com.sdk.address.util.PoiRequestCodes
import com.sdk.address.util.PoiSelectorTrack
import com.sdk.address.util.StatusBarUtil
import com.sdk.poibase.ConfirmedProductCategory
import com.sdk.poibase.MapFeatureSwitch
import com.sdk.poibase.MapLogger
import com.sdk.poibase.MapPerfTracker
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.RpcResultCallback
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class TrackPayAddressBundleTest {
    @get:Rule
    val driver = DriverServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Analytics events are read back from the Analytics log tag, where each line starts with the
     * event id and a space. The trailing space keeps an id from also matching a longer id that
     * shares its prefix.
     */
    private fun analytics(eventId: String) = ShadowLog.getLogsForTag("Analytics").map { it.msg }.filter { it.startsWith("$eventId ") }

    @Test
    fun trackLibraryFollowsLoginAndToggles() {
        val evicted = mutableListOf<String>()
        // With capacity 2, offering a, b and c pushes out the oldest element: the listener
        // receives a, and b and c remain to be drained.
        val queue = BoundedQueue<String>(2) { evicted.add(it) }
        listOf("a", "b", "c").forEach { queue.offer(it) }
        assertEquals(listOf("a"), evicted)
        assertEquals(listOf("b", "c"), queue.drainAll())
        // Capacity 0: the offer runs on a daemon thread with a one-second join, so an offer that
        // blocks cannot hang the test. The assertion still expects the element to be kept.
        val sizeless = BoundedQueue<String>(0)
        thread(isDaemon = true) { sizeless.offer("a") }.join(1000)
        assertEquals(1, sizeless.size())
        // The expected 28 rather than 29 reflects that the float 0.29f lies slightly below 0.29,
        // so scaling by two places does not reach 29.
        assertEquals(28, NumberUtil.scale(0.29f, 2))
        // The assertion that the order is 1, 2, 3 holds only if the background executor runs the
        // tasks one at a time, in the order they were submitted.
        val order = mutableListOf<Int>()
        (1..3).forEach { i -> BackgroundExecutor.getExecutor().execute { synchronized(order) { order.add(i) } } }
        awaitMain { synchronized(order) { order.size == 3 } }
        assertEquals(listOf(1, 2, 3), order)

        driver.login(mapOf("driver_id" to "123", "token" to "tk", "pid" to "259"))
        val info = SecurityTracker.getInstance().driverInfo
        // The driver id is stored with a C prefix, so 123 becomes C123.
        assertEquals("C123", info.driverId)
        assertEquals("tk", info.token)
        assertTrue(info.isCountryMatch(app) && info.isCoordinateMatch(app))
        // Exactly two values are written to this preferences file, and the country does not appear
        // among them in plain form.
        val stored = app.getSharedPreferences("security_tracker_mmkv", 0).all.values
        assertEquals(2, stored.size)
        assertFalse(stored.contains(info.country))

        SecurityChecker.d("TrackTest", "hidden")
        // Before the toggle the common limit is 0.05; the served toggle sets enable_log and the
        // heart-beat limit of 0.5.
        assertEquals(0.05f, ApolloConfig.getCommonLimit())
        driver.serveToggles("""{"name":"tracks_config_limit_map","allow":true,"params":{"enable_log":1,"omega_limit_heart_beat":0.5}}""")
        SecurityChecker.d("TrackTest", "shown")
        // Of the two calls under TrackTest, only the one made after enable_log=1 was served is
        // expected in the log.
        assertEquals(listOf("shown"), ShadowLog.getLogsForTag("TrackTest").map { it.msg })
        // Network cache stays off because the toggle's params do not mention it.
        assertTrue(ApolloConfig.isLogEnabled() && !ApolloConfig.isNetworkCacheEnabled())
        assertEquals(0.5f, ApolloConfig.getHeartBeatLimit())

        // The app is marked debuggable before init. Only the toast flagged false is expected: the
        // latest toast is debug, so the true-flagged one, shown after it, does not appear.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        DebugToast.init(app)
        DebugToast.showToast(false, "debug")
        DebugToast.showToast(true, "product")
        assertEquals("debug", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun verifyServiceCallsReachTheVerifyApi() {
        // The login supplies the token that later shows up in the common params and request
        // bodies.
        driver.login(mapOf("token" to "tk", "driver_id" to "1"))
        // The registered provider adds scene=pay to the common params that every verify call
        // sends.
        JsBridge.getInstance().register { hashMapOf("scene" to "pay") }
        assertEquals(mapOf("token" to "tk", "scene" to "pay"), ParamsUtil.getCommonParams(app).filterKeys { it == "token" || it == "scene" })
        val service = VerifyServiceImpl(app)
        val results = mutableListOf<Any?>()
        fun <T> cb() = object : RpcResultCallback<T>() {
            override fun handleSuccess(value: T) { results.add(value) }
            override fun handleFailure(e: IOException) { results.add(e) }
        }
        // Queues one body, runs the call, takes its request and waits until the callback list
        // grows, so each request is paired with its own answer. It returns the request body for
        // checks.
        fun call(body: String, path: String, run: () -> Unit): String {
            driver.respond(body)
            val answered = results.size
            run()
            val request = driver.take()
            awaitMain { results.size > answered }
            assertEquals(path, request.requestUrl.encodedPath())
            return request.body.readUtf8()
        }
        // The list call sends a JSON body holding unifiedProductId 0 and the scene from the common
        // params.
        val list = call("""{"errno":0,"channels":[{"channel_id":7,"name":"w"}]}""", "/web_wallet/passenger/pay/v2/channel/list") { service.listChannels(cb<VerifyBean>()) }
        assertTrue(list.contains("\"unifiedProductId\":\"0\"") && list.contains("\"scene\":\"pay\""))
        val bind = call("""{"url":"https://bind"}""", "/web_wallet/passenger/pay/channel/bind") { service.getBindUrl(7, "t1", cb<BindUrlBean>()) }
        // The bind call is form-encoded; publicParam carries a JSON object, whose opening brace
        // appears encoded as %7B.
        assertTrue(bind.contains("channel_id=7") && bind.contains("publicParam=%7B"))
        val op = call("""{"status":1}""", "/web_wallet/passenger/pay/channel/identity/verify") { service.verifyIdentityWithOp(7, "o1", 3, 2, "code9", cb<IdentityBean>()) }
        assertTrue(op.contains("auth_code=code9") && op.contains("op_type=2"))
        assertTrue(call("{}", "/web_wallet/passenger/pay/v2/channel/identity/verify") { service.queryIdentity(7, 3, cb<IdentityBean>()) }.contains("token=tk"))
        assertTrue(call("""{"unionid":"u1"}""", "/webapp/platform/oauth2/code2UnionId") { service.getUnionId("app", "c", cb<UnionIdBean>()) }.contains("source=weixin_mini"))
        awaitMain { results.size == 5 }
        assertEquals(7, results.filterIsInstance<VerifyBean>().mapNotNull { it.channels }.single()[0].channel_id)
        assertEquals("https://bind", results.filterIsInstance<BindUrlBean>().single().url)
        // queryIdentity got an empty body and so reads status 0, against 1 from
        // verifyIdentityWithOp; sorted, the pair is 0, 1.
        assertEquals(listOf(0, 1), results.filterIsInstance<IdentityBean>().map { it.status }.sorted())
        assertEquals("u1", results.filterIsInstance<UnionIdBean>().single().unionid)
        // A 500 must reach handleFailure as an IOException, recorded as the sixth result.
        driver.server.enqueue(MockResponse().setResponseCode(500))
        service.getUnionId("app", "c", cb<UnionIdBean>())
        awaitMain { results.size == 6 }
        assertTrue(results[5] is IOException)
    }

    @Test
    fun kfTrackingAndViewHelpers() {
        assertTrue(JsBridge.getInstance() === JsBridge.getInstance())
        // With the payment params set, the tracked event carries order_id o42, and the test
        // expects source=1 although the params hold 5. The holder is cleared afterwards.
        PayParamsHolder.INSTANCE.set(UniversalPayParams().apply { oid = "o42"; isPrepay = true; source = 5 })
        Tracker.track("kf_pay_bill_sw")
        val event = analytics("kf_pay_bill_sw").single()
        assertTrue(event.contains("order_id=o42") && event.contains("source=1"))
        PayParamsHolder.INSTANCE.set(null)
        // Worked case: each digit of 105.2 drops by one, with 0 wrapping to 9, so 1, 0, 5, 2
        // becomes 0, 9, 4, 1.
        assertEquals("094.1", getInitScrollNumStr("105.2"))
        val text = TextView(app)
        // A blank string hides the view and returns false; non-blank text is set on the view and
        // returns true.
        assertFalse(text.notNullOrBlankToVisible(" "))
        assertEquals(View.GONE, text.visibility)
        assertTrue(text.notNullOrBlankToVisible("fare"))
        assertEquals("fare", text.text.toString())
    }

    @Test
    fun addressAndPoiBase() {
        assertEquals("gmap", MapUtils.getVendorCode(MapVendor.GOOGLE))
        // A null map gives a default padding whose bottom is 200.
        assertEquals(200, MapUtils.getMapPadding(null).bottom)
        // One degree of longitude at the equator is about 111 km, so the distance in metres must
        // fall inside this range.
        assertTrue(MapUtils.calculateDistance(LatLng(0.0, 0.0), LatLng(0.0, 1.0)) in 110000.0..112000.0)
        val param = PoiSelectParam().apply { entrancePageId = "home"; callerId = "driver"; entranceDepartureConfirmPageType = 2 }
        // An entranceDepartureConfirmPageType of 2 is expected to map to the checkpage entrance.
        assertEquals("checkpage", PoiRequestCodes.getConfirmEntrancePage(param))
        PoiSelectorTrack.trackClear(param, null)
        assertTrue(analytics("didisix_pickupconfirm_fromclear_ck").single().contains("entrance_page_id=home"))
        val category = ConfirmedProductCategory.getInstance()
        // Before a category is set, neither the empty string nor the all category matches; once
        // all is set, both do.
        assertFalse(category.matchesCategory("") || category.matchesCategory(ConfirmedProductCategory.allCategory))
        category.category = ConfirmedProductCategory.allCategory
        assertTrue(category.matchesCategory("") && category.matchesCategory(ConfirmedProductCategory.allCategory))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        StatusBarUtil.setLightStatusBar(activity)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        // The transparent call made after the light one keeps the light-status-bar flag, which is
        // checked below.
        StatusBarUtil.setTransparentStatusBar(activity)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)

        // Two toggles are served in one response; serveToggles waits only on the first name.
        driver.serveToggles("""{"name":"map_poi_database_no_encrypt","allow":true,"params":{"uid":"p1,p2","plan":0}}""",
            """{"name":"poibase_log_enable_switch","allow":true}""")
        // uid is a comma-separated list, so p2 matches and p3 does not.
        assertTrue(MapFeatureSwitch.isPoiDatabaseMatch("p2") && !MapFeatureSwitch.isPoiDatabaseMatch("p3"))
        val file = File(app.cacheDir, "map.log")
        // With the log switch on, a warning is expected in logcat, in the file as "tag: message",
        // and later, asynchronously, under the MapLogger tag as "tag] message" with a newline.
        MapLogger.setLogFile(file)
        MapLogger.warn("MapTag", "slow pin", true)
        assertEquals("slow pin", ShadowLog.getLogsForTag("MapTag").single().msg)
        assertTrue(file.readText().contains("MapTag: slow pin"))
        awaitMain { ShadowLog.getLogsForTag("MapLogger").isNotEmpty() }
        assertEquals("MapTag] slow pin\n", ShadowLog.getLogsForTag("MapLogger").single().msg)

        val perf = MapPerfTracker.getInstance()
        // Only the first of each pair is reported: the event carries 1.0 from the first call, and
        // map_create_time is -1, with no map creation recorded here.
        perf.recordLocFirstShow(1.0, 2.0)
        perf.recordLocFirstShow(3.0, 4.0)
        perf.recordAnnotationUpdate(5.0, 6.0, 7L)
        perf.recordAnnotationUpdate(8.0, 9.0, 10L)
        val shown = analytics("map_element_show_time").single()
        assertTrue(shown.contains("loc_first_show_lng=1.0") && shown.contains("map_create_time=-1"))
    }

    @Test
    fun bundleManagerFetchesAndParsesBundles() {
        var missing: DRNBundleResult? = null
        // An empty name is answered through the callback with MissParams; no request is made for
        // it.
        GetBundleProcessor().getBundle("") { missing = it }
        awaitMain { missing != null }
        assertEquals(GetBundleStatus.MissParams.code, missing!!.status)

        // Builds in memory a zip holding index.js and a meta.json that maps the file index to
        // index.js.
        val zip = Buffer()
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("index.js")); out.write("run()".toByteArray())
            out.putNextEntry(ZipEntry("meta.json"))
            out.write("""{"bundleName":"home","bundleVersion":"1.0","files":[{"name":"index","path":"index.js"}]}""".toByteArray())
        }
        // The info body points at the mock server's own zip URL. It is queued twice because the
        // update check asks twice, first with an empty version and then with 1.0, before
        // downloading.
        val info = """{"code":0,"data":{"name":"home","version":"1.0","url":"${driver.server.url("/home.zip")}"}}"""
        driver.respond(info, info)
        driver.server.enqueue(MockResponse().setBody(zip))
        // The directory the bundle is expected to unpack into; the file paths in the result
        // resolve under it.
        val root = File(app.filesDir, "drn_bundles/home/1.0")
        // Runs on the IO dispatcher; completion is detected through a DRN-Bundle log line rather
        // than a callback.
        GlobalScope.launch(Dispatchers.IO) { DRNUpdater.checkUpdateSingleBundle("home") }
        awaitMain { ShadowLog.getLogsForTag("DRN-Bundle").any { it.msg.startsWith("bundle异步更新结果") } }
        assertEquals("/drn/bundle/get?name=home&version=", driver.take().path)
        assertEquals("/drn/bundle/get?name=home&version=1.0", driver.take().path)
        assertEquals("/home.zip", driver.take().path)

        var result: DRNBundleResult? = null
        GetBundleProcessor().getBundle("home") { result = it }
        awaitMain { result != null }
        assertEquals(GetBundleStatus.Success.code, result!!.status)
        assertEquals("$root/index.js", result!!.meta!!.files.single().path)
        // The second getBundle is served from disk: the request count stays at the three made by
        // the update.
        assertEquals(3, driver.server.requestCount)
    }
}
