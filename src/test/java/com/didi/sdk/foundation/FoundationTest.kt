/*
 * Runs the foundation services on Robolectric against the mock HTTP server held by the
 * DriverServer rule. Each test triggers a service, reads the outgoing request with take(), and
 * checks its decoded form or query; it then waits for the callbacks, which arrive later on the
 * main thread. Permission flows are driven by feeding answers back through
 * onRequestPermissionsResult and by clicking buttons on the latest AlertDialog, then idling the
 * main looper. Pushes come in as serialized envelopes through the push client. Several singletons
 * are shared between tests, so tearDown resets state.
 */
package com.didi.sdk.foundation

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager
import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.drn.core.module.kf.DRNTurboNetworkModule
import com.didi.sdk.foundation.drn.core.module.kf.KFDRNPackage
import com.didi.sdk.foundation.drn.core.module.kf.KFTurboApolloModule
import com.didi.sdk.foundation.drn.core.module.kf.KFTurboLogModule
import com.didi.sdk.foundation.drn.core.module.kf.KFTurboOmegaModule
import com.didi.sdk.foundation.drn.core.module.kf.KFTurboPermissionModule
import com.didi.sdk.foundation.drn.core.module.kf.KFTurboStorageModule
import com.didi.sdk.foundation.drn.core.module.kf.KFTurboUtilsModule
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.sdk.action.FlavorPassportAction
import com.didi.sdk.foundation.passport.PassportTrackUtil
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.model.CalendarPermission
import com.didi.sdk.foundation.permission.model.CameraPermission
import com.didi.sdk.foundation.permission.model.SdCardPermission
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.order.AbstractOrderCancelledListener
import com.didi.sdk.foundation.push.didi.listener.order.AbstractOrderStriveFailListener
import com.didi.sdk.foundation.tools.AppUtil
import com.didi.sdk.foundation.tools.ExtFunctionUtil
import com.didi.sdk.foundation.tools.appcontext.activityContext
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApiProvider
import com.facebook.react.bridge.ReactApplicationContext
import com.peltelin.driver.DriverServer
import com.peltelin.driver.R
import com.peltelin.driver.awaitMain
import com.squareup.wire.Message
import com.squareup.wire.Wire
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    /**
     * Used through respond() to queue reply bodies that are served in order, take() to read the
     * next recorded request, and server for raw access such as requestCount and enqueue.
     */
    @get:Rule
    val driver = DriverServer()
    /**
     * Read through a getter, so each use returns the application Robolectric set up for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = CityInfo.getInstance().setCoordinate(0.0, 0.0) // the city singleton outlives the test

    /**
     * Decodes the whole URL-encoded body at once, so separators inside values look the same as
     * real ones; the checks therefore match literal decoded substrings. readUtf8 drains the body
     * buffer, so call this only once per request.
     */
    private fun RecordedRequest.form(): String = URLDecoder.decode(body.readUtf8(), "UTF-8")

    /**
     * Wraps a protobuf payload in a push envelope with the given message type and p_id (1 by
     * default) and hands the serialized bytes to the push client as an app push message; the
     * assertions right after each push expect the listeners to have run before this returns.
     */
    private fun push(type: PushMessageType, payload: Message, pid: Long = 1) = PushClient.getClient().receive(
        MsgType.kMsgTypeAppPushMessageReq.value,
        PushMsg.Builder().p_id(pid).type(type.value).payload(ByteString.of(*payload.toByteArray())).build().toByteArray()
    )

    /**
     * Title of the most recently built alert dialog, read right after each request or result to
     * see which window is up.
     */
    private fun title() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()

    @Test
    fun permissionRequestShowsDescThenReportsDenialAndGrant() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        // Records every answer as "granted <scene>" or "denied <scene>", so order and scene number
        // are checked in one list.
        val callback = object : RequestCallback {
            override fun onGranted(permission: Permission) { heard += "granted ${permission.getScene()}" }
            override fun onDenied(permission: Permission) { heard += "denied ${permission.getScene()}" }
        }
        // The driver is put online first; the check after the denial shows that the denial does
        // not take the driver offline.
        OnlineStateBusinessServiceProvider.setOnlineState(true)
        val camera = CameraPermission.get()
        // Scene numbers come from the permission object: getOnScanCode reports as 2, as the later
        // "denied 2" shows.
        camera.request(activity, camera.getOnScanCode(), callback)
        assertEquals(app.getString(R.string.kf_camera_permission_tips_window_title), title())
        // The shadow remembers the last system prompt; its request code and permission array are
        // fed straight back to simulate the user's answer.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // A denial replaces the explanation window with the guide dialog, whose title comes from
        // the permission constants.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(KFPermissionConstants.getCameraDialogTitle(), title())
        assertTrue(OnlineStateManager.getInstance().isOnline)
        OnlineStateBusinessServiceProvider.setOnlineState(false)
        OnlineStateManager.getInstance().setOnlineState(false)
        // For the camera, the denial reaches the callback only after the guide's negative button
        // is clicked and the posted work runs on the idled main looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("denied 2"), heard)
        // The denied result is also logged under the Analytics tag with granted=0.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("tech_permission_result") && "granted=0" in it.msg })

        // Storage: the denial is told at once; the dialog's "go open" button opens the app settings.
        val sdCard = SdCardPermission.get()
        val storageActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sdCard.request(storageActivity, sdCard.getOnScanQrCode(), callback)
        // Nothing new is heard yet, because the storage request waits for the answer to the system
        // prompt.
        assertEquals(listOf("denied 2"), heard)
        val storage = shadowOf(storageActivity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), storage.requestedPermissions.toList())
        storageActivity.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("denied 2", "denied 1"), heard)
        assertEquals(app.getString(R.string.kf_sdcard_permission_tips_dialog_title), title())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // The settings screen is started for a result from the storage activity itself.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(storageActivity).nextStartedActivityForResult.intent.action)

        // Once the camera is granted, a new request with the face-verify scene skips every prompt
        // and reports "granted 0" before request returns.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.request(activity, camera.getOnFaceVerify(), callback)
        assertEquals(listOf("denied 2", "denied 1", "granted 0"), heard)

        // Calendar: a denial shows the guide to settings; a grant is told at once.
        val calendar = CalendarPermission.get()
        val calendarActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The calendar's default scene reports as 0, in both the denial and the grant.
        calendar.request(calendarActivity, calendar.getDefault(), callback)
        val asked2 = shadowOf(calendarActivity).lastRequestedPermission
        calendarActivity.onRequestPermissionsResult(asked2.requestCode, asked2.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        calendar.request(calendarActivity, calendar.getDefault(), callback)
        // Only the last two entries are compared, because the list still holds the camera and
        // storage answers.
        assertEquals(listOf("denied 0", "granted 0"), heard.takeLast(2))
    }

    @Test
    fun kickOffErrorResendsTicketWithOneRetry() {
        // The ticket stored at login is the one the kick-off handler resends.
        driver.login(mapOf("uid" to "7", "ticket" to "tk"))
        val results = mutableListOf<String>()
        val callback = object : PushConnStateListener.Callback {
            override fun onSuccess() { results += "ok" }
            override fun onError(code: Int) { results += "error $code" }
        }
        // Replies are served in order: errno 50000 fails the first pushTicket call and errno 0
        // answers the single retry, so the callback hears "ok".
        driver.respond("""{"errno":50000}""", """{"errno":0}""")
        PushFlavorConfig.addPushOnKickOffError(callback)
        // take() returns the first pushTicket request; the retry shows up only in requestCount.
        val first = driver.take()
        assertTrue(first.path!!.endsWith("/passport/login/v5/pushTicket"))
        assertTrue(first.form().contains("q={\"appid\":\"10001\",\"ticket\":\"tk\"}"))
        awaitMain { results.isNotEmpty() }
        assertEquals(listOf("ok"), results)
        // The total grows by two per round, the first try plus one retry: 3 here, then 5 after the
        // second round.
        assertEquals(3, driver.server.requestCount)

        // Both replies fail this time. After one retry, the code of the last reply, 50000, goes to
        // onError, and the count of 5 shows that no third attempt is made.
        driver.respond("""{"errno":50000}""", """{"errno":50000}""")
        PushFlavorConfig.addPushOnKickOffError(callback)
        awaitMain { results.size == 2 }
        assertEquals("error 50000", results[1])
        assertEquals(5, driver.server.requestCount)
    }

    @Test
    fun appPushUploadsPushIdAndReachesItsOrderListener() {
        // The uid and token from login come back as query parameters of the monitor upload.
        driver.login(mapOf("uid" to "7", "token" to "tok"))
        driver.respond("{}")
        val heard = mutableListOf<String>()
        val cancelled = object : AbstractOrderCancelledListener() {
            override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) { heard += "cancelled ${msg.oid}" }
        }
        val striveFail = object : AbstractOrderStriveFailListener() {
            override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) { heard += "fail ${msg.oid}" }
        }
        PushClient.getClient().registerListener(cancelled, cancelled)
        // The strive-fail listener must stay silent: only the listener for the cancelled message
        // type is reached.
        PushClient.getClient().registerListener(striveFail, striveFail)
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, DriverOrderCancelledReq.Builder().oid("o1").build(), 42)
        assertEquals(listOf("cancelled o1"), heard)
        // The push also triggers an upload of its id to the message monitor, sending p_id 42 from
        // the envelope, state 3, and the login token and uid as query parameters.
        val upload = driver.take().requestUrl!!
        assertEquals("/server/msgmonitor/update", upload.encodedPath())
        assertEquals(listOf("42", "3", "tok", "7"), listOf("p_id", "state", "token", "uid").map { upload.queryParameter(it) })
    }

    @Test
    fun payPushForAKnownOrderIsHandledOnce() {
        val heard = mutableListOf<String>()
        PayServiceProviderImpl.listeners.add(PayServiceProviderImpl.PayResultListener { oid, paid, msg -> heard += "$oid $paid $msg" })
        // p1 is registered as a serving order, so a pay push for it is remembered and the second
        // identical push is dropped.
        OrderServingService.getInstance().orderManager.addOrder("p1", "order")
        // Both pushes carry the default p_id 1, and the p2 pair below uses the same p_id but is
        // handled twice, so duplicates are caught by known order, not by push id.
        repeat(2) { push(PushMessageType.kPushMessageTypeDriverMsgPayReq, DriverMsgPayReq.Builder().oid("p1").build()) }
        // A handled pay push reports paid as true, with the has_paied string as the message.
        assertEquals(listOf("p1 true " + app.getString(R.string.has_paied)), heard)
        // An order not known here is not remembered, so its repeat is handled again.
        repeat(2) { push(PushMessageType.kPushMessageTypeDriverMsgPayReq, DriverMsgPayReq.Builder().oid("p2").build()) }
        // One entry for p1 plus two for p2 gives 3.
        assertEquals(3, heard.size)
    }

    @Test
    fun passportRequestsLawsAndTracking() {
        // City id 55 and the coordinate are read from this shared singleton by the login and
        // change-ticket forms below.
        CityInfo.getInstance().setCity("55", "c")
        CityInfo.getInstance().setCoordinate(30.5, 104.25)
        val got = mutableListOf<String>()
        val biz = LoginRelativeBiz()
        // The errmsg of the reply is what onReceiveResponse hands back, so "ok" is recorded.
        driver.respond("""{"errno":0,"errmsg":"ok"}""")
        biz.doLoginByTicket("t1", "id9", object : NetRequestCallback<LoginResponse> {
            override fun onReceiveResponse(id: String?, response: LoginResponse) { got += response.errmsg }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { got += "error" }
        })
        val login = driver.take()
        assertTrue(login.path!!.endsWith("/dLogin/index"))
        // The form keeps this order: token, id_card_no, then the city id taken from CityInfo.
        assertTrue(login.form().contains("token=t1&id_card_no=id9&city_id=55"))
        awaitMain { got.isNotEmpty() }
        assertEquals("ok", got[0])

        // A 500 reply with no callback; only the outgoing request is checked, so the server
        // failure must not throw here.
        driver.server.enqueue(MockResponse().setResponseCode(500))
        biz.dChangeTicket("9", 2, null)
        val change = driver.take()
        assertTrue(change.path!!.endsWith("/gulfstream/driver/v2/dChangeTicket"))
        // 30.5 and 104.25 have exact binary forms and print in the form exactly as written.
        assertTrue(change.form().contains("sub_company_id=9&product_type=2&lat=30.5&lng=104.25"))

        val laws = listOf(ILoginConfigApi.Law("服务协议", "https://law.example/service"))
        // Laws passed to the passport action become what the login config returns.
        FlavorPassportAction.refreshLawUrls(laws)
        assertEquals(laws, LoginApiProvider.getConfigApi().getLaws())
        PassportTrackUtil.trackLogoutEvent(3)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("tech_kickoff_report") && "scene=3" in it.msg })
    }

    @Test
    fun cityIdUpdateRetriesUntilTheRetryCity() {
        // retry_limit 1 allows one extra lookup when the answer differs from retry_city_id 9.
        driver.login(mapOf("certified" to "1", "retry_limit" to "1", "retry_city_id" to "9"))
        CityInfo.getInstance().setCoordinate(30.5, 104.25)
        // The first reply gives 17 under data, which is not 9, so one retry runs. The retry reply
        // carries the id at the top level as code 9, which matches and ends the loop. Each answer
        // reaches onSuccess, giving ["17", "9"].
        driver.respond("""{"errno":0,"data":{"city_id":"17","city_name":"A"}}""", """{"errno":0,"code":"9","city_name":"B","district":"d"}""")
        val cities = mutableListOf<String>()
        LocationService.getInstance().updateCityId(object : LocationServiceProvider.GetCityIdCallback {
            override fun onSuccess(cityId: String) { cities += cityId }
            override fun onFail() { cities += "fail" }
        })
        val first = driver.take()
        assertTrue(first.path!!.endsWith("/dGeoReverse/index"))
        // The reverse-geocoding request takes lat and lng from CityInfo.
        assertTrue(first.form().contains("lat=30.5&lng=104.25"))
        awaitMain { cities.size == 2 }
        assertEquals(listOf("17", "9"), cities)
        // The singleton keeps the last answer, id 9 and name B, not the A from the first reply.
        assertEquals("9", CityInfo.getInstance().cityId)
        assertEquals("B", CityInfo.getInstance().cityName())
    }

    @Test
    fun drnPackageGivesItsModulesByName() {
        val pkg = KFDRNPackage()
        val context = ReactApplicationContext(app)
        val modules = mapOf(
            "KFDRNTurboLog" to KFTurboLogModule::class, "KFDRNTurboPermission" to KFTurboPermissionModule::class,
            "KFDRNTurboUtils" to KFTurboUtilsModule::class, "KFDRNTurboApollo" to KFTurboApolloModule::class,
            "KFDRNTurboNetwork" to DRNTurboNetworkModule::class, "KFDRNTurboOmega" to KFTurboOmegaModule::class,
            "KFDRNTurboStorage" to KFTurboStorageModule::class
        )
        // The info provider lists exactly these seven names and no others.
        assertEquals(modules.keys, pkg.getReactModuleInfoProvider().getReactModuleInfos().keys)
        // Comparing javaClass requires the exact class for each name, not a subclass.
        modules.forEach { (name, type) -> assertEquals(type.java, pkg.getModule(name, context)!!.javaClass) }
        // An unknown name gives null rather than throwing.
        assertNull(pkg.getModule("KFDRNTurboOther", context))
    }

    @Test
    fun toolsResolveResourcesContextsAndTheTopActivity() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // activityContext unwraps the theme wrapper down to the activity inside it.
        assertSame(activity, ContextThemeWrapper(activity, 0).activityContext())
        with(ExtFunctionUtil()) {
            assertEquals(app.getString(R.string.go_open), R.string.go_open.getAsString())
            // Resource id 0 gives an empty string instead of throwing.
            assertEquals("", 0.getAsString())
            // A six-digit colour gets full alpha, so #112233 becomes 0xFF112233; toInt is needed
            // because that literal is a Long.
            assertEquals(0xFF112233.toInt(), "#112233".parseAsColor())
            // Text that cannot be parsed falls back to the given default, 5.
            assertEquals(5, "no colour".parseAsColor(5))
        }
        // Destroying the only activity leaves nothing to bring forward, so the call logs exactly
        // one failure line under DriverSdk.
        controller.pause().stop().destroy()
        AppUtil.bringActivityToFront(app) // no activity is left to move
        assertEquals(listOf("bringActivityToFront fail"), ShadowLog.getLogsForTag("DriverSdk").map { it.msg }.filter { "bringActivityToFront" in it })
    }
}
