/*
 * Checks assorted SDK helpers under Robolectric against the fake server and toggle source held by
 * the DriverServer rule. Network checks queue a reply with driver.respond, make the call, read the
 * recorded request with driver.take and then wait with awaitMain until the callback has fired.
 * Each respond must therefore come before its call, and each take matches one request, in order.
 * Location, camera and grey-style checks use no real time: idling the main looper delivers
 * simulated fixes and delayed work, and saved flags or served toggles decide what the helpers read
 * back.
 */
package com.didi.sdk

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.didi.common.map.Map as DMap
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.map.common.base.location.FollowLocationController
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker
import com.didi.sdk.map.common.base.poi.model.PoiInfo
import com.didi.sdk.map.common.base.util.CameraUtils
import com.didi.sdk.map.common.base.util.GeoUtils
import com.didi.sdk.map.common.base.util.MarkerPaddingConfig
import com.didi.sdk.the_one_executors.config.ConfigManager
import com.didi.sdk.the_one_executors.config.ExecutorConfig
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import com.didi.sdk.tools.utils.setSymbolColor
import com.didi.sdk.tools.utils.setSymbolFontSize
import com.didi.sdk.tools.utils.setSymbolFontSizeInPx
import com.didi.sdk.tools.utils.setSymbolScale
import com.didi.sdk.tools.utils.setSymbolStyle
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.GreyStyleFlagStorage
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener
import com.didichuxing.bigdata.dp.locsdk.LocationErrorInfo
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.driver.DriverServer
import com.peltelin.driver.R
import com.peltelin.driver.awaitMain
import com.sdk.poibase.model.RpcPoi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SdkToolsMapKeyReportTest {
    /**
     * The annotation goes on the getter because JUnit only finds rules on public members, and a
     * Kotlin val keeps its field private; the rule owns the queued replies and recorded requests
     * that every network test here uses.
     */
    @get:Rule
    val driver = DriverServer()
    /**
     * A getter rather than a stored value, so each access reads the application that Robolectric
     * set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Records whichever callback fired; both fields stay null until then, which is exactly what
     * the awaitMain conditions below poll on.
     */
    private class Answer<T> : RpcService.Callback<T> {
        var result: T? = null
        var error: IOException? = null
        override fun onSuccess(result: T) { this.result = result }
        override fun onFailure(e: IOException) { error = e }
    }

    @Test
    fun keyReportRepositoriesReachTheirServices() {
        // errno 0 is a success reply, so its errmsg is expected back on the parsed result rather
        // than as an error.
        driver.respond("""{"errno":0,"errmsg":"ok"}""")
        val vote = Answer<EventVoteDetail>()
        UserParticipationServiceLocator.instance().getUserParticipationServiceLocator(app)
            .fetchEventVoteDetail(hashMapOf("event_id" to "e1"), vote)
        val voteRequest = driver.take()
        assertEquals("/fetchEventVoteDetail", voteRequest.path)
        // Parameters travel form-encoded in the request body, so the map entry shows up there as
        // event_id=e1.
        assertTrue(voteRequest.body.readUtf8().contains("event_id=e1"))
        awaitMain { vote.result != null }
        assertEquals("ok", vote.result!!.errmsg)

        driver.respond("""{"errno":0,"errmsg":"tags"}""")
        val config = Answer<ExpCommentConfig>()
        // An empty parameter map still sends a request; only its path is checked.
        UserExpCommentServiceLocator.instance().getCommentServiceLocator(app).fetchCommentConfig(hashMapOf(), config)
        assertEquals("/fetchCommentConfig", driver.take().path)
        awaitMain { config.result != null }
        assertEquals("tags", config.result!!.errmsg)

        // A nonzero errno is expected to arrive through onFailure, with errmsg as the IOException
        // message, even though the HTTP exchange itself succeeds.
        driver.respond("""{"errno":40001,"errmsg":"already liked"}""")
        val great = Answer<ExpPostCommentEntry>()
        UserExpCarCircleServiceLocator.instance().getCarCircleServiceLocator(app).addExpGreat(ExpGreatRequest("c9"), great)
        val greatRequest = driver.take()
        assertEquals("/addExpGreat", greatRequest.path)
        assertTrue(greatRequest.body.readUtf8().contains("commentId=c9"))
        awaitMain { great.error != null }
        assertEquals("already liked", great.error!!.message)
    }

    @Test
    fun followLocationMovesTheMarkerWhileFollowing() {
        // The controller gets location permission and an enabled GPS provider so that simulated
        // fixes reach it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Builds a GPS fix at the given latitude, with fixed longitude and time, so only the
        // latitude tells the fixes apart.
        val fix = { lat: Double -> Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 116.3; time = 1 } }
        val map = DMap()
        // lateinit because the listener below calls back into the very controller it is passed to,
        // so the variable must exist before the controller is built.
        lateinit var controller: FollowLocationController
        controller = FollowLocationController(app, map, object : DIDILocationListener {
            // Forwards each fix straight back to the controller, which is what moves the marker.
            override fun onLocationChanged(location: DIDILocation) = controller.onLocationChanged(location)
            override fun onLocationError(errNo: Int, errorInfo: LocationErrorInfo) {}
        })
        controller.startFollow()
        locations.simulateLocation(fix(39.9))
        // Idling the main looper delivers the simulated fix.
        shadowOf(getMainLooper()).idle()
        // single() also asserts that following created exactly one marker.
        val marker = map.markers.single()
        assertEquals(39.9, marker.position.latitude, 0.0)
        controller.onOrientation(90f, 0f, 0f)
        // A 3 degree turn, from 90 to 93, is expected to leave the rotation at 90, so small
        // orientation changes do not rotate the marker.
        controller.onOrientation(93f, 0f, 0f)
        assertEquals(90f, marker.rotation)

        // After stopFollow a new fix at 40.1 must not move the marker, which stays at 39.9.
        controller.stopFollow()
        locations.simulateLocation(fix(40.1))
        shadowOf(getMainLooper()).idle()
        assertEquals(39.9, marker.position.latitude, 0.0)
        // release is expected to remove the marker from the map, leaving it empty.
        controller.release()
        assertTrue(map.markers.isEmpty())
    }

    @Test
    fun cameraMovesAndCentersOnMarkerAfterDelay() {
        val map = DMap()
        val target = LatLng(39.9, 116.3)
        // moveCamera keeps the same LatLng instance as target and applies zoom 15 when none is
        // given.
        CameraUtils.moveCamera(map, target)
        assertSame(target, map.cameraPosition.target)
        assertEquals(15f, map.cameraPosition.zoom)
        // With the last flag true the zoom becomes 18; the next call keeps that 18, since
        // moveCameraAnimated is expected to change only the target.
        CameraUtils.moveCameraAnimatedWithZoom(map, LatLng(1.0, 2.0), false, true)
        assertEquals(18f, map.cameraPosition.zoom)
        CameraUtils.moveCameraAnimated(map, target, false)
        assertSame(target, map.cameraPosition.target)
        assertEquals(18f, map.cameraPosition.zoom)
        // moveCameraToZoom takes the zoom explicitly, here 12.
        CameraUtils.moveCameraToZoom(map, target, false, 12f)
        assertEquals(12f, map.cameraPosition.zoom)

        var handled = false
        // The PoiInfo callback flips handled once the delayed centering runs.
        val poi = RpcPoi().apply { base_info = RpcPoi.RpcPoiBaseInfo().also { it.lat = 39.9; it.lng = 116.3 } }
        CameraUtils.centerOnMarkerDelayed(map, HpCommonPoiMarker(app, map, target), PoiInfo(poi) { handled = true }, 500)
        // With a 500 ms delay, 400 ms of idling is still too early; the further second passes the
        // deadline and runs it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(handled)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(handled)
    }

    @Test
    fun geoUtilsAndMarkerPadding() {
        val a = LatLng(39.9, 116.3)
        // Points 0.000005 degrees apart count as nearby but not as the same point; 0.0001 degrees
        // apart is no longer nearby.
        assertTrue(GeoUtils.isNearbyLatLng(a, LatLng(39.900005, 116.3)))
        assertFalse(GeoUtils.isNearbyLatLng(a, LatLng(39.9001, 116.3)))
        assertFalse(GeoUtils.isSameLatLng(a, LatLng(39.900005, 116.3)))
        val poi = { lat: Double -> RpcPoi().apply { base_info = RpcPoi.RpcPoiBaseInfo().also { it.lat = lat; it.lng = 116.3 } } }
        assertTrue(GeoUtils.isSamePoi(poi(39.9), poi(39.9)))
        // A POI without base_info never matches one that has coordinates.
        assertFalse(GeoUtils.isSamePoi(poi(39.9), RpcPoi()))
        // One degree of latitude along a meridian is about 111190 m, checked with 10 m tolerance.
        assertEquals(111190.0, GeoUtils.greatCircleDistance(0.0, 0.0, 1.0, 0.0), 10.0)
        // Each map vendor maps to the name of its coordinate system: one to wgs84, the other to
        // gcj02.
        assertEquals("wgs84", GeoUtils.getCoordType(MapVendor.GOOGLE))
        assertEquals("gcj02", GeoUtils.getCoordType(MapVendor.DIDI))
        assertEquals(95, MarkerPaddingConfig.getPaddingForType(MarkerPaddingConfig.TYPE_5))
        // A padding type with no entry, such as 12, gets 0 padding.
        assertEquals(0, MarkerPaddingConfig.getPaddingForType(12))
    }

    @Test
    fun executorConfigFollowsItsToggleIntoSharedPreferences() {
        // The toggle is served by name with these params, and ConfigManager is expected to have
        // copied them into SharedPreferences for reading back.
        driver.serveToggles("""{"name":"the_one_executors_config","allow":true,"params":
            {"cpuCoreOpt":4,"ioMaxSize":64,"keepAliveTime":30000,"trace":0,"strategy":2}}""")
        // trace 0 becomes false; the third argument and the two -1 values are not in the toggle
        // and are what the config holds without them.
        assertEquals(ExecutorConfig(4, 64, 128, 30000L, false, -1, -1, 2), ConfigManager.getConfigFromSp(app))
    }

    @Test
    fun symbolSpans() {
        // In this five-char string, index 0 is the currency symbol, 1 to 3 the integer digits and
        // 3 to 5 the fraction; each setter returns the text so the calls chain.
        val text = SpannableString("¥12.5")
            .setSymbolStyle(0, 1).setSymbolColor(0, 1, Color.RED).setSymbolFontSize(0, 1, 12, true)
            .setSymbolFontSizeInPx(1, 3, 30f).setSymbolScale(3, 5, 0.8f)
        assertEquals(1, text.getSpans(0, 1, StyleSpan::class.java).size)
        assertEquals(Color.RED, text.getSpans(0, 1, ForegroundColorSpan::class.java)[0].foregroundColor)
        val sizes = text.getSpans(0, 5, AbsoluteSizeSpan::class.java)
        // getSpans returns both size spans in order: 12 in dip for the symbol, then 30 in px for
        // the digits.
        assertEquals(listOf(12 to true, 30 to false), sizes.map { it.size to it.dip })
        assertEquals(0.8f, text.getSpans(3, 5, RelativeSizeSpan::class.java)[0].sizeChange)
    }

    @Test
    fun screenTimeAndResourceUtils() {
        // Robolectric supplies display metrics, so the status bar height and window width have
        // concrete values.
        assertTrue(ScreenUtil.getStatusBarHeight() > 0)
        assertEquals(app.resources.displayMetrics.widthPixels, ScreenUtil.getWindowWidth(app))
        // 125000 ms is 125 s, that is 2 min 5 s, formatted with two digits each.
        assertEquals("02:05", TimeUtil.getFormattedCountdown(125000))
        // 2024-01-01 23:30 and the next day 00:30 in GMT+8
        assertFalse(TimeUtil.isSameDay(1704123000000, 1704126600000))
        // Subtracting an hour from the first instant stays within the same day, unlike adding one.
        assertTrue(TimeUtil.isSameDay(1704123000000, 1704123000000 - 3600000))
        // The conversion helpers are extension members of ExtFunctionUtil, so they are only in
        // scope inside with.
        with(ExtFunctionUtil()) {
            assertEquals(Color.RED, "#FF0000".parseAsColor())
            // An invalid hex string falls back to the given default, here 7.
            assertEquals(7, "#GG0000".parseAsColor(7))
            assertEquals(app.getString(R.string.app_name), R.string.app_name.getAsString())
            // Resource id 0 yields an empty string instead of throwing.
            assertEquals("", 0.getAsString())
        }
    }

    @Test
    fun accessibilityConfigSilencesViews() {
        val view = View(app)
        view.isFocusable = true
        // The view was made focusable first, so the assertions show that disabling it overrides
        // its own focusability for accessibility.
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { disabledViews = listOf(view) })
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, view.importantForAccessibility)
        assertFalse(view.createAccessibilityNodeInfo().isFocusable)
    }

    @Test
    fun greyStyleAppliesToWhitePagesFromTheSavedFlag() {
        // Grey style reads its flag from this storage; the request is captured instead of sent so
        // the test can answer it by hand later.
        val storage = GreyStyleFlagStorage(app)
        var answer: GreyStyleFlagRequest.Callback? = null
        val request = object : GreyStyleFlagRequest {
            override fun request(callback: GreyStyleFlagRequest.Callback) { answer = callback }
        }
        // The flag is saved before init so the first activity is styled from the stored value
        // alone, before any server answer.
        storage.saveGreyFlag(true)
        // Only activities whose class names are listed get grey style; plain Activity is listed
        // here.
        GreyStyleManager.init(app, request, storage, listOf(Activity::class.java.name))
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Grey style shows up as a hardware layer on the decor view.
        assertEquals(View.LAYER_TYPE_HARDWARE, page.window.decorView.layerType)

        // Each server answer overwrites the stored flag: no need clears it, need sets it again.
        answer!!.onNoNeedApplyGreyStyle()
        assertFalse(storage.getGreyFlag())
        answer!!.onNeedApplyGreyStyle()
        assertTrue(storage.getGreyFlag())
    }
}
