/*
 * Checks the carpool module's requests, loaders, pushes and pages against the DriverServer fake.
 * Requests are compared as decoded text from sent(), which joins path and body, so a parameter
 * matches the same way whether it went in the query or the form body. Callbacks made by cb() all
 * append to the shared got list, and expect() drains it one delivery per call, so every call must
 * produce exactly one callback before the next starts. Page checks queue replies before the step
 * that triggers them, because a page sends its request as soon as it is shown or tapped, and then
 * confirm each request in order.
 */
package com.didi.sdk.business.core.sfc

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderBiz
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.PreCancelTravelInfoLoader
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SfcChooseOrderPageLoader
import com.didi.sdk.business.core.sfc.home.api.*
import com.didi.sdk.business.core.sfc.home.model.*
import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.util.push.TravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.business.core.sfc.pre.api.SFCTravelBeforeDetailBiz
import com.didi.sdk.business.core.sfc.pre.model.*
import com.didi.sdk.business.core.sfc.selectcity.view.SFCSelectCityActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.peltelin.driver.DriverServer
import com.peltelin.driver.awaitMain
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class SfcCarpoolTest {
    @get:Rule
    val driver = DriverServer()
    /**
     * Shared sink for callback responses, error responses and push models; expect() relies on it
     * being empty at the start of each call.
     */
    private val got = mutableListOf<Any?>()
    /**
     * Generic success reply, enough for calls whose response body the test does not inspect.
     */
    private val ok = """{"errno":0,"errmsg":"ok"}"""

    @Before
    fun setUp() {
        // Requests read their city from this singleton, so city_id=1 shows up in them.
        CityInfo.getInstance().setCity("1", "北京")
    }

    /**
     * Queues an HTTP 500 directly on the mock server, so the next request fails.
     */
    private fun fail500() = driver.server.enqueue(MockResponse().setResponseCode(500))

    /**
     * Joins path and body with ? and URL-decodes them, so checks can look for plain k=v pairs; the
     * path may already carry its own query.
     */
    private fun sent(): String = driver.take().let { URLDecoder.decode(it.path + "?" + it.body.readUtf8(), "UTF-8") }

    /**
     * reified makes each call site's anonymous object keep its concrete NetCallback type argument;
     * success and error both go into got, so a failing request shows up there as a BaseNetResponse
     * or null.
     */
    private inline fun <reified T> cb() = object : NetCallback<T> {
        override fun onReceiveResponse(id: String?, response: T) {
            got += response
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            got += response
        }
    }

    /** Each call is sent alone: its request must hold every fragment, and its callback the parsed type. */
    private fun expect(vararg calls: Triple<List<String>, Class<*>, () -> Any?>) = calls.forEach { (parts, type, call) ->
        driver.respond(ok)
        // The call comes only after the reply is queued, since the request goes out at once.
        call()
        val request = sent()
        parts.forEach { assertTrue("$it in $request", request.contains(it)) }
        // Waits for exactly one delivery; removing it keeps got empty for the next call.
        awaitMain { got.size == 1 }
        // The !! fails on a null error response, and an error object has a different class than
        // the expected response type.
        assertEquals(type, got.removeAt(0)!!.javaClass)
    }

    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously so its views can be found right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun pickInLatestDialog(index: Int) {
        // The dialog appears after an async reply, so it is polled for.
        awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(index)
        // Idling runs the work posted by the item click, such as the next request.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun homeRequestsSendTheirEndpointAndParams() {
        // GlobalScope is handed to the invoke* calls; the runBlocking calls run in their own scope
        // instead.
        val scope = GlobalScope
        expect(
            Triple(listOf("/dSfcIndex", "city_id=1"), SFCIndexResponse::class.java) { SfcIndexCoroutine(cb()).invokeWithScope(scope) },
            Triple(listOf("/dGetSfcIndexActs", "resource_name=d_swan_banner_sfc", "send_time="), SFCActResponse::class.java) { SfcIndexActsCall(cb()).invokeOnScope(scope) },
            Triple(listOf("/dGetSfcOrderList", "lat=", "page=2"), SFCOrderResponse::class.java) { SfcOrderListCall(mapOf("page" to 2), cb()).invokeOnScope(scope) },
            Triple(listOf("/dGetSfcTimePicker", "oid=o1"), SFCTimePickerResponse::class.java) { SfcTimePickerCall("o1", cb()).invokeOnScope(scope) },
            Triple(listOf("/dBusinessArea", "k=v"), SFCBusinessAreaResponse::class.java) { BusinessAreaCoroutine(mapOf("k" to "v"), cb()).invokeWithScope(scope) },
            Triple(listOf("/dBusinessOrderList", "a=1"), SFCOrderResponse::class.java) { BusinessOrderListCoroutine(mapOf("a" to 1), cb()).invokeWithScope(scope) },
            Triple(listOf("/dGetDestCountyInfo", "target_city_id=5", "lng="), SFCDestCountyResponse::class.java) { DestCountyInfoCoroutine(5, cb()).invokeWithScope(scope) },
            Triple(listOf("/dGetTravelList"), SFCTravelResponse::class.java) { runBlocking { GetTravelListCoroutine(cb()).invoke(this) } },
            Triple(listOf("/dPublishTravel", "seat=3", "city_id="), SFCPublishTravelResponse::class.java) { runBlocking { PublishTravelCoroutine(mapOf("seat" to 3), cb()).invoke(this) } },
            Triple(listOf("/dCheckTravelStatus", "travel_id=t1"), CheckTravelStatusResponse::class.java) { runBlocking { CheckTravelStatusCoroutine("t1", cb()).invoke(this) } },
            Triple(listOf("/dCheckStriveOrder", "oid=o2"), BaseNetResponse::class.java) { runBlocking { CheckStriveOrderCoroutine("o2", cb()).invoke(this) } },
        )
    }

    @Test
    fun chooseOrderLoadersFillTheViewModel() {
        // One view model is shared by both loaders so their LiveData can be checked in sequence.
        val vm = SFCChooseOrderViewModel()
        driver.respond("""{"errno":0,"data":{"passenger_cards":[{"oid":"o1","card_detail":{"title":"张先生"}}]}}""")
        // A successful load fills pageLiveData and turns loading off.
        runBlocking { SfcChooseOrderPageLoader("t1", vm).invoke(this) }
        awaitMain { vm.pageLiveData.value != null }
        assertEquals(false, vm.loadingLiveData.value)
        assertEquals("张先生", vm.pageLiveData.value!!.passengerCards!![0].cardDetail!!.title)
        assertTrue(sent().let { it.contains("/dGetSfcChooseOrderPage") && it.contains("travel_id=t1") })

        // After an HTTP 500 the loader sets errorLiveData and clears the earlier page to null.
        fail500()
        runBlocking { SfcChooseOrderPageLoader("t1", vm).invoke(this) }
        awaitMain { vm.errorLiveData.value != null }
        assertNull(vm.pageLiveData.value)
        assertEquals(false, vm.loadingLiveData.value)
        // Consumes the failed request so the next sent() reads the following one.
        sent()

        driver.respond(ok)
        runBlocking { PreCancelTravelInfoLoader("t2", vm).invoke(this) }
        awaitMain { vm.preCancelLiveData.value != null }
        assertTrue(sent().let { it.contains("/dGetPreCancelTravelInfo") && it.contains("travel_id=t2") })

        // cancelTravel goes through expect, which queues its own reply.
        expect(Triple(listOf("/dCancelTravel", "travel_id=t3"), SFCCancelTravelResponse::class.java) {
            runBlocking { SFCChooseOrderBiz.cancelTravel("t3", cb()) }
        })
    }

    @Test
    fun travelBeforeDetailRequests() {
        val biz = SFCTravelBeforeDetailBiz()
        // Each request carries the ids it is given; doBeginTravel's 1 appears as confirm_travel=1
        // alongside mic_status=0.
        expect(
            Triple(listOf("/dGetTravelDetail", "travel_id=t1", "oid=o1"), SFCTravelDetailResponse::class.java) { biz.doGetTravelBeforeDetailInfo("t1", "o1", cb()) },
            Triple(listOf("/dInviteDetail", "recall_ticket=tk", "city_id="), SFCTravelDetailResponse::class.java) { biz.doGetInviteDetailInfo("t1", "o1", "tk", cb()) },
            Triple(listOf("/dBeginTravel", "mic_status=0", "confirm_travel=1"), SFCBeginTravelResponse::class.java) { biz.doBeginTravel("t1", 1, cb()) },
            Triple(listOf("/dQueryRoute", "travel_id=t1", "lat="), SFCQueryRouteResponse::class.java) { biz.doQueryRoute("t1", cb()) },
            Triple(listOf("/dChangeRoutePlanning", "ch_type=2"), SFCChangeRouteResponse::class.java) { biz.doChangeRoute("t1", "o1", "2", cb()) },
        )
    }

    @Test
    fun destCityListReturnsTheTappedCity() {
        // One group holding one city; the list shows the group name and the city as two rows.
        driver.respond("""{"errno":0,"data":[{"name":"T","cities":[{"id":"c2","name":"天津","city_id":2}]}]}""")
        val activity = Robolectric.buildActivity(SFCSelectCityActivity::class.java).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        awaitMain { list.adapter!!.itemCount == 2 }
        assertTrue(sent().contains("/dGetDestCity"))
        // The RecyclerView is measured and laid out by hand so that it creates child views under
        // Robolectric.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("T", (list.getChildAt(0) as TextView).text)
        // Tapping the city row finishes the page with RESULT_OK and the chosen Address, whose
        // cityId 2 comes from city_id.
        list.getChildAt(1).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, (shadowOf(activity).resultIntent.getSerializableExtra("result_city_data") as Address).cityId)
    }

    @Test
    fun travelPushesReachListenersUntilTheLastIsRemoved() {
        val listener = object : TravelPushManager.OnTravelPushListener {
            override fun onReceiveTravelCancel(model: TravelCancelModel) { got += model }
            override fun onReceiveOrderCancel(model: OrderCancelModel) { got += model }
            override fun onReceiveOrderPaid(model: OrderPaidModel) { got += model }
        }
        val push = DiPushService.getInstance()
        // Push types 3001, 3002 and 3003 map to order cancel, order paid and travel cancel, built
        // from the oid or travel_id in the JSON.
        TravelPushManager.registerListener(listener)
        push.onMessageArrived(3001, """{"oid":"o1"}""")
        push.onMessageArrived(3002, """{"oid":"o2"}""")
        push.onMessageArrived(3003, """{"travel_id":"t1"}""")
        // got is checked right after the pushes, with no idling or waiting, so the models must
        // already be delivered by then.
        assertEquals(listOf(OrderCancelModel("o1"), OrderPaidModel("o2"), TravelCancelModel("t1")), got)
        TravelPushManager.unregisterListener(listener)
        push.onMessageArrived(3001, """{"oid":"o3"}""")
        // After the only listener is removed the push reaches no one, so got stays at 3.
        assertEquals(3, got.size)
    }

    @Test
    fun unsignedPageSignsThroughTheProtocolDialog() {
        // The first sign-info request, sent when the fragment shows, fails with 500, so tapping
        // sign only shows the failure toast.
        fail500()
        val activity = show(SFCUnSignedFragment.newInstance())
        sent()
        val sign = activity.findViewById<TextView>(R.id.btn_sign)
        sign.performClick()
        assertEquals(activity.getString(R.string.hh_sfc_get_agreement_fail_tip), ShadowToast.getTextOfLatestToast())

        // This reply supplies the agreement: its content text replaces the button label, and its
        // sign_key and sign_id are what signing sends later.
        driver.respond("""{"errno":0,"data":{"sign_agreement_info":{"text":"阅读协议","content":"立即加入","sign_key":"sfc","sign_id":"d1","detail":{"title":"顺风车协议","content":"内容"}}}}""")
        HomeContainerManager.getInstance().getSignInfo()
        awaitMain { sign.text == "立即加入" }
        sent()
        val check = activity.findViewById<ImageView>(R.id.agree_check)
        check.performClick()
        // Tapping the check swaps in the selected drawable.
        assertEquals(R.drawable.hh_sfc_icon_check_selected, shadowOf(check.drawable).createdFromResId)

        var refused = false
        val listener = object : IHomeContainerListener {
            override fun onTitleBarHeightChanged(height: Int) {}
            override fun onPrivacyRefused() { refused = true }
        }
        HomeContainerManager.getInstance().registerListener(listener)
        sign.performClick()
        // Refusing in the agreement dialog notifies registered home container listeners through
        // onPrivacyRefused.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(refused)
        HomeContainerManager.getInstance().unregisterListener(listener)

        // Accepting sends the sign request, with scene taken from sign_key and doc_id from
        // sign_id.
        driver.respond(ok)
        sign.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(sent().let { it.contains("dSignAgreement/index") && it.contains("scene=sfc") && it.contains("doc_id=d1") })

        // The title bar height is applied as the scroll view's top margin.
        HomeContainerManager.getInstance().onTitleBarHeightChanged(120)
        val scroll = activity.findViewById<ScrollView>(R.id.scroll_view)
        assertEquals(120, (scroll.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
    }

    @Test
    fun matchOrderListFiltersAndOpensTheTappedCard() {
        val cards = """{"errno":0,"data":{"passenger_cards":[{"oid":"o1","url":"https://h/c","card_detail":{"title":"李女士"}}]}}"""
        driver.respond(cards)
        val fragment = MatchOrderListFragment()
        val activity = show(fragment)
        // Showing the fragment loads the order list at once, using the reply queued above.
        awaitMain { fragment.adapter.itemCount == 1 }
        assertTrue(sent().contains("/dGetSfcOrderList"))

        // The subscriber is registered only around the click, so it catches just that GoTopEvent.
        val subscriber = object {
            @Subscribe
            fun on(event: GoTopEvent) { got += event }
        }
        EventBus.getDefault().register(subscriber)
        fragment.filterLayout!!.receiveView.performClick()
        EventBus.getDefault().unregister(subscriber)
        assertTrue(got.single() is GoTopEvent)

        // Two replies: the business areas first, then the order list that a chosen area reloads.
        driver.respond("""{"errno":0,"data":[{"id":"p1","name":"朝阳","children":[{"id":"a1","name":"国贸"}]}]}""", cards)
        fragment.filterLayout!!.popularView.performClick()
        // The first pick chooses the area group and the second an area inside it.
        pickInLatestDialog(0)
        pickInLatestDialog(0)
        assertEquals("国贸", fragment.filterLayout!!.popularView.text)
        assertTrue(sent().contains("/dBusinessArea"))
        // The list reload carries the chosen area's id.
        assertTrue(sent().let { it.contains("/dBusinessOrderList") && it.contains("business_area_id=a1") })

        // The county filter opens the city picker; its result is fed back with receiveResult.
        fragment.countyFilter!!.popularView.performClick()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(SFCSelectCityActivity::class.java.name, pick.component!!.className)
        // The county list for the picked city, then the reloaded cards.
        driver.respond("""{"errno":0,"data":[{"id":"x9","name":"滨海新区"}]}""", cards)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("result_city_data", Address("c2", "天津", 2)))
        // Index 1 is expected to hold the single returned county.
        pickInLatestDialog(1)
        assertEquals("滨海新区", fragment.adapter.county!!.name)
        assertTrue(sent().contains("target_city_id=2"))
        // Both filter choices are tracked as filter click events carrying the chosen name.
        val tracked = ShadowLog.getLogsForTag("Analytics").map { it.msg }
        assertTrue(tracked.any { it.startsWith("hh_sfc_filter_content_ck") && it.contains("国贸") })
        assertTrue(tracked.any { it.startsWith("hh_sfc_filter_content_ck") && it.contains("滨海新区") })

        // The card tap goes through the server before the detail page opens, so a reply is queued
        // and the start is awaited.
        driver.respond(ok)
        // The list is found by position, as the third child of the fragment's root view.
        val list = activity.findViewById<ViewGroup>(android.R.id.content).let { ((it.getChildAt(0) as ViewGroup).getChildAt(2)) as RecyclerView }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.getChildAt(0).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, detail.component!!.className)
        // The card's title is passed on as the params_title extra.
        assertEquals("李女士", detail.getStringExtra("params_title"))
    }
}
