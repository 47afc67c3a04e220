/*
 * Robolectric tests that pin the behaviour of assorted navigation, web, payment and tooling
 * helpers. The DriverServer rule supplies toggle data through serveToggles. Analytics output and
 * default-method output are checked by reading ShadowLog under a tag. Dialogs, toasts and delayed
 * work run on the main looper, so each step idles the looper before asserting.
 */
package com.didi.hawiinav.guide.appcontext

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.MutableContextWrapper
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.common.map.MapVendor
import com.didi.common.sensor.OrientationListener
import com.didi.common.sensor.OrientationSensor
import com.didi.common.MapVendorSelector
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.container.DrnContainer
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.datamodel.DrnInstanceInfo
import com.didi.drn.trace.DrnTraceImpl
import com.didi.map.sdk.assistant.AppContextHolder
import com.didi.map.sdk.assistant.action.JsonUtils
import com.didi.map.sdk.assistant.business.AssistantMessage
import com.didi.map.sdk.assistant.business.EventTracker
import com.didi.nav.driving.glidewrapper.transformation.CenterCropTransformation
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation
import com.didi.nav.sdk.common.NavigationAdapter
import com.didi.nav.sdk.driver.order.order.OrderContract
import com.didi.nav.sdk.driver.staticorder.order.StaticOrderContract
import com.didi.nav.sdk.driver.staticorder.order.StaticOrderModel
import com.didi.nav.sdk.driver.staticorder.order.StaticOrderPresenter
import com.didi.onehybrid.android.appcontext.FusionWebViewFactory
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.FusionBaseWebViewPool
import com.didi.payment.base.dialog.DataPacket
import com.didi.payment.base.dialog.DialogManager
import com.didi.payment.base.dialog.ResultCallback
import com.didi.payment.base.view.DialogHelper
import com.didi.payment.base.view.ToastUtils
import com.didi.payment.base.view.ViewLoading
import com.didi.tools.jvmti.abi.getSupportedAbis
import com.didi.tools.jvmti.abi.permissionCheck
import com.didi.tools.jvmti.abi.versionCheck
import com.didi.tools.jvmti.report.CoreReporter
import com.facebook.react.ReactHost
import com.peltelin.driver.DriverServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrnNavPaymentToolsTest {
    /**
     * Per-test rule. Later lookups see the toggles served most recently, which the jvmti test
     * relies on when it serves a second block list.
     */
    @get:Rule
    val driver = DriverServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the messages logged under one tag, in order. Tests either compare the exact list or
     * search it for an event.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * A started FragmentActivity that hosts the dialogs and views.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun drnContainerDefaultsLogThroughDrnLog() {
        // Implements only the abstract members, so the calls below reach the interface's default
        // methods.
        val container = object : DrnContainer {
            override fun attachReactNative(reactHost: ReactHost) {}
            override fun getContainerState() = 1
            override fun setContainerState(state: Int) {}
            override fun fetchArguments(drnInstanceInfo: DrnInstanceInfo, args: JSONObject?) {}
            override fun getDelegate(): DRNBusinessDelegate? = null
            override fun getReactHost(): ReactHost? = null
            override fun setDelegate(delegate: DRNBusinessDelegate) {}
        }
        assertEquals(DRNInstanceState.UNKNOWN, container.getCurEngineState())
        assertFalse(container.getReloadState())
        assertTrue(container.onPerformanceItem("fmp", 12).isEmpty())
        // The exact list means each default logs one line under DRN, in call order, and the third
        // line carries its arguments.
        assertEquals(listOf("getCurEngineState default impl...", "getReloadState default impl...",
            "onPerformanceItem default impl...,with: item = fmp, time = 12"), logged("DRN"))
    }

    @Test
    fun drnTraceReadsTheToggleStoreAndTraces() {
        // Three toggles: one on, with a group and params; one off, with params; one on, with no
        // group.
        driver.serveToggles("""{"name":"drn_exp","allow":true,"group":"g1","params":{"size":4,"mode":"fast"}}""",
            """{"name":"drn_off","allow":false,"params":{"size":9}}""", """{"name":"drn_nogroup","allow":true,"params":{}}""")
        val trace = DrnTraceImpl()
        assertEquals(4, trace.getApolloExperimentIntValue("drn_exp", "size", 1))
        assertEquals("fast", trace.getApolloExperimentStringValue("drn_exp", "mode", "slow"))
        // The toggle is off, so its size of 9 is ignored and the default 7 comes back.
        assertEquals(7, trace.getApolloExperimentIntValue("drn_off", "size", 7))
        assertEquals("g1", trace.hitGroup("drn_exp"))
        // Both an unknown toggle and a toggle without a group give an empty group.
        assertEquals("", trace.hitGroup("absent"))
        assertEquals("", trace.hitGroup("drn_nogroup"))
        assertTrue(trace.getApolloStatus("drn_exp", false))
        assertFalse(trace.getApolloStatus("drn_off", true))
        // For an unknown toggle, the default passed in decides the status.
        assertTrue(trace.getApolloStatus("absent", true))
        trace.trace("drn_page_show", mapOf("page" to "home"))
        // The trace shows up as an analytics log line that starts with the event id and holds
        // key=value pairs.
        assertTrue(logged("Analytics").any { it.startsWith("drn_page_show") && it.contains("page=home") })
    }

    @Test
    fun glideTransformationsSetTheirTypes() {
        // Each transformation reports a fixed type code.
        assertEquals(0, CenterCropTransformation().getType())
        assertEquals(1, RoundRectTransformation(8).getType())
    }

    @Test
    fun staticOrderPresenterNeedsAStaticOrderView() {
        // An adapter with no overrides is enough to build the model.
        val model = StaticOrderModel(object : NavigationAdapter {})
        val presenter = StaticOrderPresenter(model)
        presenter.attachView(object : StaticOrderContract.View {})
        // A view that is only an OrderContract.View is rejected with a cast failure, so the
        // presenter needs the static-order view type.
        assertThrows(ClassCastException::class.java) { presenter.attachView(object : OrderContract.View {}) }
    }

    @Test
    fun webViewFactoryReusesAPooledViewWithTheNewContext() {
        val factory = FusionWebViewFactory()
        val first = factory.createWebView(app)
        // Created views wrap the given context in a MutableContextWrapper.
        assertSame(app, (first.view.context as MutableContextWrapper).baseContext)
        assertTrue(FusionBaseWebViewPool.release(first as FusionBaseWebView))
        val page = ContextWrapper(app)
        // With a released view in the pool, the next create returns that same view, rebased onto
        // the new context.
        val reused = factory.createWebView(page)
        assertSame(first, reused)
        assertSame(page, (reused.view.context as MutableContextWrapper).baseContext)
        // While the pooled view is in use, another create builds a fresh one.
        assertNotSame(reused, factory.createWebView(page))
    }

    @Test
    fun assistantHoldsTheAppContextParsesMessagesAndTracks() {
        // The holder is expected to hold the application object itself.
        assertSame(app, AppContextHolder.getAppContext())
        val msg = JsonUtils.fromJson2("""{"type":2,"text":"hi","eventId":"e1","voiceType":1}""", AssistantMessage::class.java)
        // path is absent from the JSON, so it prints as null.
        assertEquals("(type:2, text:hi, path:null, eventId:e1, voiceType:1)", msg.toString())
        EventTracker.builder("assistant_show").put("scene", "navi").track()
        assertTrue(logged("Analytics").any { it.startsWith("assistant_show") && it.contains("scene=navi") })
    }

    @Test
    fun dialogManagerAsksTheUserAndReturnsTheAnswer() {
        val activity = activity()
        var packet: DataPacket? = null
        // The callback receives the user's answer asynchronously.
        DialogManager.getInstance().show(activity, "pay 12", ResultCallback { packet = it })
        // Runs the posted work so that the dialog is actually shown.
        shadowOf(getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("pay 12", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals("confirm", packet!!.name)
        // The positive answer comes back named confirm, with the shown message as its bytes.
        assertEquals("pay 12", String(packet!!.bytes))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dialogHelperShowsTitlesButtonsAndCallsBack() {
        val activity = activity()
        var confirmed = 0
        DialogHelper.showDialog(activity, "Title", "Body", null, false, DialogHelper.ConfirmCallback { confirmed++ })
        shadowOf(getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Title", shadowOf(dialog).title)
        assertEquals("Body", shadowOf(dialog).message)
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The positive label is fixed by the helper, not by the caller.
        assertEquals("确定", ok.text)
        ok.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)

        DialogHelper.showRetryDialog(activity, "net error", DialogHelper.ConfirmCallback { confirmed++ })
        shadowOf(getMainLooper()).idle()
        val retry = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("重试", retry.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // The negative button on the retry dialog closes it without calling back, so confirmed
        // stays at 1.
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(retry.isShowing)
    }

    @Test
    fun toastLengthFollowsTheTextAndLoadingShowsAndHides() {
        // A 20-character text passed through show gives a short toast.
        ToastUtils.show(app, "x".repeat(20))
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        // showLong with 21 characters gives a long toast and keeps the text unchanged.
        ToastUtils.showLong(app, "y".repeat(21))
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        assertEquals("y".repeat(21), ShadowToast.getTextOfLatestToast())

        val activity = activity()
        val owner = FrameLayout(activity).also { activity.setContentView(it) }
        ViewLoading.show(owner)
        // The loading indicator is added as a ProgressBar, as the owner's first child.
        assertTrue(owner.getChildAt(0) is ProgressBar)
        ViewLoading.hide(owner)
        assertEquals(0, owner.childCount)
        // With a duration, the indicator removes itself once that much looper time has passed.
        ViewLoading.show(owner, 500)
        assertEquals(1, owner.childCount)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, owner.childCount)
    }

    @Test
    fun orientationSensorSmoothsOffsetsInLandscapeAndNotifies() {
        // A shadow sensor of the orientation type is registered so that the singleton has a sensor
        // to listen to.
        val manager = app.getSystemService(SensorManager::class.java)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(manager).addSensor(sensor)
        val headings = mutableListOf<Float>()
        val listener = OrientationListener { azimuth, _, _ -> headings += azimuth }
        val orientation = OrientationSensor.getInstance(app)
        orientation.addListener(listener)
        // The heading goes first in each event; the other two values stay fixed.
        fun send(heading: Float) = shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(heading, 1f, 2f)).build())
        send(100f)
        send(110f)
        // Switching to landscape with a rotation of 90 changes how the next heading is reported:
        // 110 comes out as 17.5.
        RuntimeEnvironment.setQualifiers("+land")
        orientation.onOrientationChanged(90)
        send(110f)
        orientation.removeListener(listener)
        // After removeListener, this reading adds nothing.
        send(120f)
        // Three readings while listening gave two values: 105, midway between 100 and 110, then
        // 17.5 in landscape. The first reading after a start adds nothing.
        assertEquals(listOf(105f, 17.5f), headings)
        // A released sensor starts again for the next listener.
        orientation.release()
        OrientationSensor.getInstance(app).addListener(listener)
        send(120f)
        send(120f)
        // As on the first start, two readings give one value, here 120, since both readings are
        // 120.
        assertEquals(listOf(105f, 17.5f, 120f), headings)
    }

    @Test
    fun mapVendorFollowsPackageAndToggles() {
        // An ordinary application keeps the vendor it requested.
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectMapVendor(MapVendor.GOOGLE, app))
        // With no request, a default vendor is chosen.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectMapVendor(null, app))
        // Overrides applicationContext as well, so code that reads the package from it sees the
        // wrapper's package name.
        val driverApp = object : ContextWrapper(app) {
            override fun getApplicationContext() = this
            override fun getPackageName() = "com.sdu.didi.gsui"
        }
        // Under this package, the requested vendor is overridden.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectMapVendor(MapVendor.GOOGLE, driverApp))
        val globalApp = object : ContextWrapper(app) {
            override fun getApplicationContext() = this
            override fun getPackageName() = "com.didiglobal.rider"
        }
        // A second package forces the choice the opposite way.
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectMapVendor(MapVendor.DIDI, globalApp))
        driver.serveToggles("""{"name":"didimap_android_new_map_type_toggle","allow":true}""",
            """{"name":"didimap_android_hwi_navi_feature_toggle","allow":true,"params":{"NAVI_FEATURE":"lane"}}""")
        // With the map-type toggle on, the first package gets a third vendor, and the feature
        // toggle's NAVI_FEATURE param is read as the navigation feature.
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectMapVendor(MapVendor.GOOGLE, driverApp))
        assertEquals("lane", MapVendorSelector.getNaviFeature())
    }

    @Test
    fun guideActionTollTextAndEquality() {
        // Two actions with the same toll type start out equal.
        val a = GuideAction().apply { setTollType(GuideAction.TOLL_PARTIAL) }
        val b = GuideAction().apply { setTollType(GuideAction.TOLL_PARTIAL) }
        assertEquals("部分路段收费", a.tollText)
        assertEquals(a, b)
        val node = GuideNode().apply { key = "n1" }
        a.nextSteps = arrayListOf(node)
        b.nextSteps = arrayListOf(node)
        // Lists that hold the same node instance still compare equal.
        assertEquals(a, b)
        b.nextSteps = arrayListOf(GuideNode().apply { key = "n2" })
        // A node with a different key makes the actions unequal.
        assertNotEquals(a, b)
        b.nextSteps = null
        // A null list on one side still compares equal.
        assertEquals(a, b)
        b.setTollType(GuideAction.TOLL_NONE)
        assertEquals("", b.tollText)
        // With no toll the text is empty, and differing toll types make the actions unequal.
        assertNotEquals(a, b)
    }

    @Test
    fun timedSlotCacheExpiresAndUpdatesSlots() {
        // Toll type 2 with a length of 500 gives a default slot running from 120 to 500.
        val cache = TimedSlotCache(SlotConfig().apply { tollType = 2; lengthMeters = 500 })
        assertEquals(120, cache.defaultSlot.startTime)
        assertEquals(500, cache.defaultSlot.endTime)
        cache.slots[1] = TimedSlotCache.Slot(1, 10, 20)
        cache.slots[4] = TimedSlotCache.Slot(4, 30, 40)
        // After expiring up to 3, slot 1 reads a zero start, while slot 4 reads the default start
        // of 120.
        cache.expireUpTo(3)
        assertEquals(0, cache.getSlot(1).startTime)
        assertEquals(120, cache.getSlot(4).startTime)
        assertFalse(cache.updateSlot(1, 5, 6))
        // Updating an expired slot fails and leaves the cache unchanged.
        assertFalse(cache.isChanged)
        assertTrue(cache.updateSlot(4, 5, 6))
        // A successful update marks the cache changed and stamps a positive lastTime.
        assertTrue(cache.isChanged && cache.lastTime > 0)
        assertEquals(6, cache.getSlot(4).endTime)
        // With a 90-second duration config, updating and then refreshing makes the default slot
        // start at 90.
        val timed = TimedSlotCache(SlotConfig().apply { tollType = 2; durationSeconds = 90 })
        assertTrue(timed.updateDefaultSlot(1, 2))
        timed.refreshDefaultSlot()
        assertEquals(90, timed.defaultSlot.startTime)
    }

    @Test
    fun jvmtiChecksVersionAbiAndRemoteConfigAndReports() {
        // The first ABI the device reports serves as the ABI that passes.
        val abi = getSupportedAbis()[0]
        // Passes when the running SDK lies between 21 and SDK_INT inclusive. A minimum above the
        // running SDK fails, and so does an ABI the device lacks.
        assertTrue(versionCheck(21, Build.VERSION.SDK_INT, abi))
        assertFalse(versionCheck(Build.VERSION.SDK_INT + 1, 99, abi))
        assertFalse(versionCheck(21, 99, "mips"))
        // Without the remote config the check fails, even when version and ABI pass.
        assertFalse(permissionCheck(21, 99, abi, app))
        // Gives the device the id dev-1 for the block lists served below.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-1")
        driver.serveToggles("""{"name":"jvmti_remote_config","allow":true,"params":{"block_list":"dev-2, dev-3"}}""")
        // dev-1 is not in the list, so the check passes.
        assertTrue(permissionCheck(21, 99, abi, app))
        driver.serveToggles("""{"name":"jvmti_remote_config","allow":true,"params":{"block_list":"dev-2,dev-1"}}""")
        // Once dev-1 is listed, the same call fails.
        assertFalse(permissionCheck(21, 99, abi, app))
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        // The report appears as an analytics line for the tech_jvmti_apm event, carrying
        // jvmti_state=enable.
        assertTrue(logged("Analytics").any { it.startsWith("tech_jvmti_apm") && it.contains("jvmti_state=enable") })
    }
}
