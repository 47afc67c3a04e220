/*
 * Drives the business core modules under Robolectric: push messages arriving through
 * DiPushService, requests sent to the DriverServer fake, dialogs, list items bound without a
 * RecyclerView, and toggles served by the same fake. Many effects are only visible in logcat, so
 * analytics events are counted with ShadowLog under the Analytics tag, and other components are
 * checked under their own tags. Network checks follow the order respond, call, take, then wait on
 * the main looper. Timed behaviour such as the order boom schedule or collection timeouts is
 * advanced by idling the main looper for simulated durations.
 */
package com.didi.sdk.business

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.SecurityReporter
import com.didi.sdk.business.api.ServiceProvider
import com.didi.sdk.business.api.push.Callback
import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.business.api.push.message.DmcMessage
import com.didi.sdk.business.core.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.core.assistantwindow.api.appcontext.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.appcontext.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.broadorder.cacheapollo.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.view.BroadOrderResultApollo
import com.didi.sdk.business.core.dispatch.helper.DispatchDialogUtils
import com.didi.sdk.business.core.dispatch.helper.DispatchOmegaUtil
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.dispatch.R as DispatchR
import com.didi.sdk.business.core.hotmap.R as HotmapR
import com.didi.sdk.business.core.statedetection.R as StateR
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RecommendListAdapter
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.msghandle.RegisterPushControlApollo
import com.didi.sdk.business.core.msg.util.MsgOmegaStats
import com.didi.sdk.business.core.orderselector.FlavorConfig
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.appcontext.DriverAccountStatusUnregisterViewBinder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.peltelin.driver.DriverServer
import com.peltelin.driver.awaitMain
import com.squareup.wire.Wire
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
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
import java.time.Duration
import java.util.ServiceLoader
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BusinessCoreTest {
    /**
     * Shared fake server and toggle source; the getter carries the rule annotation so JUnit can
     * find it.
     */
    @get:Rule
    val driver = DriverServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Minimal body type: DmcMessage is expected to parse msg_body JSON into it, choosing the type
     * from the callback's type argument.
     */
    class Body(val name: String?)

    /**
     * Counts log entries under tag whose message contains text, so asserting 1 or 2 checks how
     * many times an event was emitted, not just whether it was.
     */
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).count { it.msg.contains(text) }

    /**
     * Binds one adapter position with no RecyclerView: the unchecked cast lets createViewHolder
     * and bindViewHolder be called on a star-projected adapter, and the FrameLayout only serves as
     * the parent for inflation.
     */
    private fun bind(adapter: RecyclerView.Adapter<*>, position: Int): View {
        @Suppress("UNCHECKED_CAST") val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = a.createViewHolder(FrameLayout(app), a.getItemViewType(position))
        a.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun dmcMessageCopiesMetadataAndParsesBodyIntoCallbackType() {
        // An empty anonymous Callback is enough, since only its Body type argument matters here.
        val callback = object : Callback<Body> {}
        // Serialising with Wire and parsing the bytes back makes the message come from real
        // protobuf data.
        val bytes = UnifyReq.Builder().id(7).msg_id("m1").msg_type("991006").msg_body("""{"name":"n"}""").build().toByteArray()
        val msg = DmcMessage(Wire().parseFrom(bytes, UnifyReq::class.java), callback)
        assertEquals(listOf<Any?>(7, "m1", "991006", "n"), listOf(msg.id, msg.msgId, msg.msgType, msg.body.name))
        val bare = DmcMessage(JSONObject("""{"name":"x"}"""), callback)
        // Built from a bare JSONObject there is no envelope, so id and msgId fall back to 0 and
        // the empty string while the body still parses.
        assertEquals(listOf<Any?>(0, "", "x"), listOf(bare.id, bare.msgId, bare.body.name))
        // Malformed body JSON fails at construction with Gson's JsonParseException.
        assertThrows(JsonParseException::class.java) { DmcMessage(UnifyReq.Builder().msg_body("{bad").build(), callback) }
    }

    @Test
    fun configPushReloadsConfigAndOrderBoomFollowsServerTime() {
        driver.respond("""{"errno":0,"data":{"server_time":1000000}}""")
        // Push type 22 triggers a reload of the driver config from the server.
        DiPushService.getInstance().onMessageArrived(22, "{}")
        assertTrue(driver.take().path!!.endsWith("dGetDriverConfig"))
        // The server_time of 1000000 seconds becomes the config's current time, which the order
        // boom schedule below is measured from.
        awaitMain { ConfigService.getInstance().config.currentTimeInSeconds == 1_000_000L }
        val states = mutableListOf<Int>()
        val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
            override fun onChanged(state: Int) { states.add(state) }
        })
        // Cumulative idles of 100, 400 and 1000 s land at 1000100, which is the range start minus
        // the 300, then at the range start 1000400 and at the range end 1001000.
        manager.applyConfig(OrderBoomConf(300, listOf(OrderBoomConf.BoomRange(1_000_400, 1_001_000))))
        // The first idle delivers the starting state NONE before any time passes.
        shadowOf(getMainLooper()).idle()
        listOf(100L, 300L, 600L).forEach { shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(it)) }
        // The listener receives one state per change, in order.
        assertEquals(listOf(BusinessSubState.NONE, BusinessSubState.ORDER_BOOM_COMING, BusinessSubState.ORDER_BOOMING, BusinessSubState.NONE), states)
    }

    @Test
    fun orderBoomBizSendsNoticeChartAndPrivilegeRequests() {
        var item: PrivilegeChildItem? = null
        // The first entry of the reply list becomes item, which the wait below checks.
        driver.respond("""{"errno":0,"data":{"list":[{"name":"p1","jump_url":"https://x"}]}}""")
        // The biz calls are made inside runBlocking, and the reply still has to be awaited on the
        // main looper afterwards.
        runBlocking {
            OrderBoomBiz().requestPrivilegeList("2024-05-01", "18-20", object : NetRequestCallback<PrivilegeListResponse> {
                override fun onReceiveResponse(id: String?, response: PrivilegeListResponse) { item = response.data?.list?.first() }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
        val list = driver.take()
        // The requested date is sent as the boom_date parameter.
        assertTrue(list.path!!.endsWith("dOrderBoomPrivilege") && list.body.readUtf8().contains("boom_date=2024-05-01"))
        awaitMain { item?.name == "p1" }
        // Two replies are queued at once and served in order, first to the notice request and then
        // to the chart request.
        driver.respond("""{"errno":0}""", """{"errno":0}""")
        val ignore = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }
        runBlocking { OrderBoomBiz().requestAddNotice("2024-05-01", "18-20", ignore) }
        // Adding a notice is expected to send is_allow_out_push=1.
        assertTrue(driver.take().body.readUtf8().contains("is_allow_out_push=1"))
        runBlocking { OrderBoomBiz().requestPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse> {
            override fun onReceiveResponse(id: String?, response: PrivilegeChartResponse) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }) }
        assertTrue(driver.take().path!!.endsWith("dOrderBoom"))
    }

    @Test
    fun dispatchPushShowsCommonDialogWithDefaultButtonAndEnvelope() {
        // The push body is a JSON object whose json field holds the dialog data as a string, so
        // that data is encoded twice.
        val json = Gson().toJson(mapOf("json" to """{"title":"派单异常","content":"请重试"}"""))
        val msg = DmcMessage(UnifyReq.Builder().msg_body(json).build(), object : Callback<DispatchDmcData.Data> {})
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // getDmcHookInfo pulls the dialog data out of the message; with no button in it, the
        // positive button is expected to show a default text.
        DispatchDialogUtils.showCommonDialog(activity, DispatchDialogUtils.getDmcHookInfo(msg))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("我知道了", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        assertEquals("派单异常", shadowOf(dialog).title)
        // A null PopInfo shows nothing: after both calls, single() finds only the fragment from
        // the second.
        DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, null)
        DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, DispatchDmcData.PopInfo("红包", "奖励5元", null))
        // Idling lets the fragment transaction commit so its view exists.
        shadowOf(getMainLooper()).idle()
        val pop = activity.supportFragmentManager.fragments.single().requireView()
        assertEquals("奖励5元", pop.findViewById<TextView>(DispatchR.id.hh_dispatch_pop_content).text)
        // Reporting a received message logs one hh_receive_msg_sw event.
        DispatchOmegaUtil.reportReceiveMsg("d1", 2, 0, null, null)
        assertEquals(1, logged("Analytics", "hh_receive_msg_sw"))
    }

    @Test
    fun homeAndHotmapCardsShowTheirItemsAndRouteClicks() {
        val clicked = mutableListOf<PrivilegeChildItem>()
        // Braces in the tag text mark the part to highlight; the bound view drops them and colours
        // that part with a single span.
        val privileges = MultiTypeAdapter(listOf(PrivilegeChildItem("加速", "限时{2倍}", "高峰{优先}派单", "https://rule")))
        // The click lambda records the item so the test can check which row was tapped.
        privileges.register(PrivilegeChildItem::class.java, PrivilegeCommonChildViewHolder { clicked.add(it) })
        val row = bind(privileges, 0)
        val tag = row.findViewById<TextView>(R.id.tag).text as Spanned
        assertEquals("限时2倍", tag.toString())
        assertEquals(0xFFFA6528.toInt(), tag.getSpans(0, tag.length, ForegroundColorSpan::class.java).single().foregroundColor)
        // A row click reports the item and also opens its rule URL as the started activity's data.
        row.performClick()
        assertEquals("加速", clicked.single().name)
        assertEquals("https://rule", shadowOf(app).nextStartedActivity.dataString)

        var clickedAt: MapServiceProvider.Destination? = null
        // The card's data holds two string lists and a null; the assertions expect two children in
        // the tags row and the labels row hidden.
        val recommends = RecommendListAdapter(object : RecommendListAdapter.OnRecommendListListener {
            override fun onItemClick(destination: MapServiceProvider.Destination, trackId: String?) { clickedAt = destination }
        }).apply { items = listOf(RewardRecommend("机场", "2.1km", 30.5, 114.2, "t1", listOf("冲单"), listOf("A", "B"), null)) }
        val card = bind(recommends, 0)
        assertEquals("2.1km", card.findViewById<TextView>(HotmapR.id.reward_recommend_distance_desc_tv).text)
        assertEquals(2, card.findViewById<LinearLayout>(HotmapR.id.reward_recommend_tags_ll).childCount)
        assertEquals(View.GONE, card.findViewById<LinearLayout>(HotmapR.id.reward_recommend_labels_ll).visibility)
        // The navigation button routes the click: the destination carries the item's name and
        // latitude, and one navi click event is logged.
        card.findViewById<TextView>(HotmapR.id.reward_recommend_navi_tv).performClick()
        assertEquals("机场" to 30.5, clickedAt!!.name to clickedAt!!.lat)
        assertEquals(1, logged("Analytics", "hh_reward_recommend_navi_ck"))
    }

    @Test
    fun toggleDrivenSettingsFollowTheToggleServer() {
        // Each toggle is served with allow true, and its params are read by the matching setting
        // class.
        driver.serveToggles("""{"name":"kfdriver_broadorder_cache","allow":true,"params":{"cache_expire_time_second":60}}""",
            """{"name":"hhdriver_broadorder_result_notify_perf_track","allow":true}""",
            """{"name":"kfdriver_mixing_err_report","allow":true,"params":{"loc_report_err_count_down":2}}""",
            """{"name":"hhdriver_register_push_switch","allow":true}""")
        // cache_expire_time_second 60 is converted to 60000 ms.
        assertEquals(60_000L, BroadCacheApollo.getCacheExpireTimeMs())
        assertTrue(BroadOrderResultApollo.allowTrack())
        // With loc_report_err_count_down 2, the first error is only counted and the second one is
        // tracked.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        assertEquals(0, logged("Analytics", "tech_loc_report_fail"))
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY)
        assertEquals(1, logged("Analytics", "tech_loc_report_fail"))
        // Reading the push toggle also stores it in the register_push_switch storage, which is
        // what the assertion reads.
        RegisterPushControlApollo.getRegisterPushParamControl()
        assertTrue(ServiceProvider.instance().getStorage("register_push_switch").getBoolean("REGISTER_PUSH_PARAM", false))
    }

    @Test
    fun countyOrderDescribesSelectionAndExchangesItWithH5() {
        val order = Gson().fromJson("""{"setting_items":{"county_region":{"is_open":true,"county_info":{"choose_county_info":
            {"market_county_info":{"county_desc":"武昌"},"county_region_list":[{"county_desc":"A"},{"county_desc":""},{"county_desc":"B"}]}}}}}""",
            CountyOrder::class.java)
        // The nested settings are non-null here because the JSON supplies every level.
        val region = order.settingItems!!.countyRegion!!
        // The open-button text embeds the market county's county_desc.
        assertEquals("开启后可接武昌的县级市订单", region.getOpenButtonDescResult())
        // Chosen counties with an empty county_desc are skipped, so A, empty, B becomes A、B.
        assertEquals("已选：A、B", region.countyInfo!!.getChooseCountyDescResult())
        // H5 sends a whole choose_county_info object; it replaces the current selection and is
        // echoed back unchanged.
        order.updateCountyInfoByH5("""{"choose_county_info":{"county_region_list":[{"county_id":"9","county_desc":"C"}]}}""")
        assertEquals("""{"choose_county_info":{"county_region_list":[{"county_id":"9","county_desc":"C"}]}}""", order.getH5CallbackCountyInfoJson())
        // The submit value is just the inner choose_county_info object.
        assertEquals("""{"county_region_list":[{"county_id":"9","county_desc":"C"}]}""", order.getSubmitSelectCountyValues())
        // With the region switched off there is nothing to submit, so the value is the empty
        // string.
        region.isOpen = false
        assertEquals("", order.getSubmitSelectCountyValues())
    }

    @Test
    fun msgCenterConfigTabsAndDockEvents() {
        val data = object : IMsgData {
            override fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>) {}
        }
        // Building with only msgData leaves the card factory and tracker unset.
        val config = MsgCenterConfig.build { msgData(data) }
        assertTrue(config.msgData === data && config.cardFactory == null && config.tracker == null)
        MsgOmegaStats.trackItem("home", null)
        // Event params are logged as a map after the event name, here only page.
        assertEquals(1, logged("Analytics", "hh_msg_item_sw {page=home}"))
        // This flavor offers a single order tab.
        assertEquals(listOf(OrderTabType.HH_SELECTOR), FlavorConfig.getTabs())
        AssistantWindowOmegaUtil.checkDock("home", "open", "boom")
        AssistantWindowOmegaUtil.switchDock("home", "close", "none")
        // checkDock and switchDock log different events: ck with all three params, and sw.
        assertEquals(1, logged("Analytics", "hh_dri_dock_ck {page=home, dock_status=open, dock_status_sub=boom}"))
        assertEquals(1, logged("Analytics", "hh_dri_dock_sw"))
    }

    @Test
    fun safetyPushCollectsDeviceStateAndUploadsReport() {
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
        // With Wi-Fi switched off above and both location permissions granted, the report should
        // carry wifi_toggle_status 0 and locate_perms_grant_status 1.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        driver.respond("""{"errno":0}""")
        // Push type 991006 starts a device-state collection, and its back_params is passed through
        // to the report.
        DiPushService.getInstance().onMessageArrived(991006, """{"back_params":"bp1"}""")
        // Idling 10 s lets the collectors that never finish time out; two such timeouts are logged
        // before the upload.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(2, logged("Analytics", "hh_safety_collect_timeout_bt"))
        // The upload body is JSON whose param field holds the report JSON, Base64-encoded without
        // line wraps.
        val param = JSONObject(driver.take().body.readUtf8()).getString("param")
        val report = JSONObject(String(Base64.decode(param, Base64.NO_WRAP)))
        assertEquals(listOf<Any>("bp1", 2, 0, 1), listOf(report["back_params"], report["user_type"], report["wifi_toggle_status"], report["locate_perms_grant_status"]))
        // The upload success is logged under SafetyCollect once the reply is handled.
        awaitMain { logged("SafetyCollect", "device_report, upload success") == 1 }

        // A second round that logout is expected to stop: the timeout count stays at 2 and no
        // request follows within 300 ms.
        driver.respond("{}")
        DiPushService.getInstance().onMessageArrived(991006, """{"back_params":"bp2"}""")
        DriverInfoService.getInstance().onLogout()
        // Consumes the one request this round sends so the final check only sees later ones.
        driver.take()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(2, logged("Analytics", "hh_safety_collect_timeout_bt"))
        assertNull(driver.server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun unregisterStateShowsButtonOnlyWithTextAndRoutesClick() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Two entries, one with a ButtonInfo and one without, to compare button visibility.
        val adapter = MultiTypeAdapter(listOf(StrongInfo(3, "账号已注销", "请重新注册", StrongInfo.ButtonInfo("去注册", "https://reg")), StrongInfo(4, "t", "c", null)))
        adapter.register(StrongInfo::class.java, DriverAccountStatusUnregisterViewBinder(activity))
        val withButton = bind(adapter, 0)
        val button = withButton.findViewById<TextView>(StateR.id.button_view)
        assertEquals("账号已注销" to "去注册", withButton.findViewById<TextView>(StateR.id.title_view).text.toString() to button.text.toString())
        // The click opens the button URL and logs one hh_state_detect_item_ck event.
        button.performClick()
        assertEquals("https://reg", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(1, logged("Analytics", "hh_state_detect_item_ck"))
        assertEquals(View.GONE, bind(adapter, 1).findViewById<View>(StateR.id.button_view).visibility)
        // Each bound item logs a show event, so binding both gives 2.
        assertEquals(2, logged("Analytics", "hh_state_detect_item_sw"))
    }

    @Test
    fun securityReporterSendsEventsOfTheLoggedInDriver() {
        // The login sets the uid that reported events are tagged with.
        driver.login(mapOf("uid" to "u1", "ticket" to "t1"))
        // single() asserts that exactly one SecurityReporter implementation is registered for
        // ServiceLoader.
        val reporter = ServiceLoader.load(SecurityReporter::class.java).single()
        reporter.reportGrabOrder("""{"oid":"o1"}""")
        // The expected line joins the event name, the logged-in uid and the raw payload.
        reporter.listener.flush()
        assertEquals(1, logged("SecurityWrapper", """event_grab_order uid=u1 {"oid":"o1"}"""))
    }
}
