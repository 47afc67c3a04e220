/*
 * Robolectric tests that run the order-serving screens and helpers against a fake backend, a
 * cached order and the paused main looper. Each test caches an order with order() or feeds pushes
 * through DiPushService. It also sets replies and toggles through the DriverServer rule. It then
 * moves fake time with idle(), or waits with awaitMain for results that come back through
 * callbacks, before it reads views, sent requests or stored values. CityInfo's coordinates belong
 * to a shared singleton, so they are put back after every test.
 */
package com.peltelin.driver.order_serving

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper.getMainLooper
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.push.DiPushService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltelin.driver.DriverServer
import com.peltelin.driver.R
import com.peltelin.driver.awaitMain
import com.peltelin.driver.order_serving.carpool.util.ServingInterceptUtil
import com.peltelin.driver.order_serving.carpool.util.TimeOutUtil
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.ServingOrderCache
import com.peltelin.driver.order_serving.serving.ordercache.ServingRecordCacheImpl
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.order_serving.serving.util.ServingRecoverControlApollo
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateFeedbackFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateResultFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderServingTest {
    /**
     * Requests the app sends are read back from this rule's MockWebServer (driver.server), so the
     * assertions check their path, method and form-encoded body.
     */
    @get:Rule
    val driver = DriverServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val push get() = DiPushService.getInstance()

    /**
     * Two tests place the driver at real coordinates on the CityInfo singleton; without this
     * reset, those values would reach the lat/lng of requests in later tests.
     */
    @After
    fun tearDown() = CityInfo.getInstance().setCoordinate(0.0, 0.0)

    /**
     * Moves the paused main looper forward by the given seconds of fake time and runs every task
     * due by then. The default of 0 runs only work already due, such as what a click or a sent
     * broadcast left behind.
     */
    private fun idle(seconds: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Parses the JSON with Gson and stores the order in ServingOrderCache before returning it, so
     * code that reads the cached order sees it.
     */
    private fun order(json: String) = Gson().fromJson(json, NOrderInfo::class.java).also { ServingOrderCache.getInstance().updateOrder(it) }

    @Test
    fun recordPushUpdatesTheCachedOrder() {
        // getRecordModel finds r1 only because order() cached it first, with a record flag of 0.
        order("""{"oid":"r1","status":4,"record_info":{"flag":0}}""")
        val model = ServingRecordCacheImpl.getInstance().getRecordModel("r1")!!
        // updateDuration reports whether the value changed: the first 60 returns true, and the
        // same 60 again returns false.
        assertTrue(model.updateDuration(60))
        assertFalse(model.updateDuration(60))
        // An empty push body leaves the record state at the order's flag of 0. The next push names
        // r1 with record_flag 1, and the model's state follows it.
        push.onMessageArrived(991004, "")
        assertEquals(0, model.orderInfo.getRecordState())
        push.onMessageArrived(991004, """{"oid":"r1","record_flag":1}""")
        assertEquals(1, model.orderInfo.getRecordState())
        // updateRecordOrderInfo returns false for this order with the same flag of 1, yet its
        // status of 5 still replaces the cached 4.
        assertFalse(model.updateRecordOrderInfo(Gson().fromJson("""{"status":5,"record_info":{"flag":1}}""", NOrderInfo::class.java)))
        assertEquals(5, model.orderInfo.mStatus)
    }

    @Test
    fun smartCallPush() {
        val body = """{"oid":"c1","phone_id":"p1","phone_type":2,"phone":"10086"}"""
        driver.respond("{}")
        // CALL_PHONE is not granted yet, so the push starts no activity. It reports status 3 to
        // dUploadCallStatus, with oid, phone_id and phone_type copied from the push.
        push.onMessageArrived(990005, body)
        val denied = driver.take()
        assertTrue(denied.path!!.endsWith("/dUploadCallStatus"))
        assertEquals("oid=c1&phone_id=p1&phone_type=2&status=3", denied.body.readUtf8())
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        driver.respond("{}")
        // With the permission granted, two identical pushes start a single dial activity and
        // report status 1 once. The 300 ms wait that returns null shows the repeat sent no second
        // request.
        push.onMessageArrived(990005, body)
        push.onMessageArrived(990005, body)
        assertEquals("tel:10086", shadowOf(app).nextStartedActivity.dataString)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("oid=c1&phone_id=p1&phone_type=2&status=1", driver.take().body.readUtf8())
        assertNull(driver.server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun servingIntercept() {
        // The cached order i1 supplies the id that the positive button records as face verified.
        order("""{"oid":"i1","status":4}""")
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null intercept model shows no dialog at all.
        ServingInterceptUtil.doIntercept(first, null)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val model = InterceptModel(1, "人脸认证", "请先完成人脸认证")
        ServingInterceptUtil.doIntercept(first, model)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("请先完成人脸认证", shadowOf(dialog).message)
        // The negative button finishes the activity. idle() runs what the click left on the main
        // looper before isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(first.isFinishing)

        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServingInterceptUtil.doIntercept(second, model)
        // The positive button leaves the activity open and stores the cached order's id in
        // faceVerifiedOrderId.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(second.isFinishing)
        assertEquals("i1", ServingOrderCache.getInstance().faceVerifiedOrderId)
    }

    @Test
    fun requestTimeout() {
        var error: BaseNetResponse? = null
        val callback = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {}
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
        }
        // The timeout fires at exactly 30 seconds of fake time. After 29 nothing has arrived; one
        // more second delivers errno 9000 with the network-timeout string and sets longTimeOut.
        val timer = TimeOutUtil()
        timer.startTimer(callback)
        idle(29)
        assertNull(error)
        idle(1)
        assertEquals(9000, error!!.errno)
        assertEquals(app.getString(R.string.driver_sdk_network_timeout_error), error!!.errmsg)
        assertTrue(timer.longTimeOut)
        // error is cleared so the second run is judged on its own callback alone. Because
        // stopTimer comes before expiry, 31 seconds later onReceiveError has still not been
        // called.
        error = null
        timer.startTimer(callback)
        timer.stopTimer()
        idle(31)
        assertNull(error)
    }

    @Test
    fun drunkWakeInfo() {
        driver.respond("""{"errno":0,"data":{"title":"醒酒提醒"}}""")
        var info: DrunkWakeInfo? = null
        DrunkWakeBiz.requestDrunkWakeInfo("d1", object : NetRequestCallback<DrunkWakeInfo> {
            override fun onReceiveResponse(id: String?, response: DrunkWakeInfo?) { info = response }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
        // The request is a POST to dDrunkReminder carrying the id as order_id in a form body. The
        // parsed reply reaches the callback later, so the test waits for it with awaitMain before
        // reading info.
        val request = driver.take()
        assertEquals("POST", request.method)
        assertTrue(request.path!!.endsWith("/dDrunkReminder"))
        assertEquals("order_id=d1", request.body.readUtf8())
        awaitMain { info != null }
        assertEquals("醒酒提醒", info!!.data!!.title)
    }

    @Test
    fun passengerCardTopAndRecommendedPassenger() {
        // These coordinates come back as lat and lng in the dRecommendCard request below.
        CityInfo.getInstance().setCoordinate(30.5, 120.5)
        // The order supplies the card texts: one sub-passenger with a count of 2, the scene text,
        // and two stopover points that the arrive view steps through in order.
        order("""{"oid":"p1","status":4,"scene_text":"接机单","sub_passengers":[{"name":"王","count":2}],"stopover_points":[{"name":"A"},{"name":"B"}]}""")
        // The bg_end_color of "bad" is not a color, yet the card still shows. The reply's duration
        // and vibrate values are checked below through the animation change after 2 seconds and a
        // 1000 ms vibration.
        driver.respond("""{"errno":0,"data":{"content_style":{"text":"顺路乘客","text_color":"#333333","bg_start_color":"#FFFFFF","bg_end_color":"bad"},
            "button_style":{"text":"去看看","text_color":"#FFFFFF","bg_start_color":"#FA6528","bg_end_color":"#FE2D21"},"duration":2,"vibrate":1,"jump_url":"https://x.example/p"}}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = PassengerCardTopViewLayout(activity)
        val presenter = PassengerCardTopPresenter(activity)
        presenter.setView(layout)
        // onCreatePage, called after setView, fills the layout from the cached order at once, as
        // the assertions right after it show. It also sends the dRecommendCard request.
        presenter.onCreatePage()
        assertEquals("同行乘客：王（2人）", layout.subPsgView.text.toString())
        assertEquals("接机单", layout.sceneCardView.text.toString())
        assertEquals("已到达途经点：A", layout.arriveView.text.toString())
        // Each click on the arrive view moves to the next stopover point; a click on the last one
        // hides the view.
        layout.arriveView.performClick()
        assertEquals("已到达途经点：B", layout.arriveView.text.toString())
        layout.arriveView.performClick()
        assertEquals(View.GONE, layout.arriveView.visibility)
        assertEquals("语音助手", layout.assistantView.text.toString())
        // A click switches the assistant text to its second string.
        layout.assistantView.performClick()
        assertEquals("语音助手不可用", layout.assistantView.text.toString())

        // The card stays hidden until the recommendation reply has been applied.
        val card = layout.recommendPsgView
        assertEquals(View.GONE, card.visibility)
        val request = driver.take()
        assertTrue(request.path!!.endsWith("/dRecommendCard"))
        assertEquals("oid=p1&need_content=1&lat=30.5&lng=120.5", request.body.readUtf8())
        awaitMain { card.visibility == View.VISIBLE }
        assertEquals("顺路乘客", card.findViewById<TextView>(R.id.recommend_content).text.toString())
        assertEquals("去看看", card.findViewById<TextView>(R.id.recommend_btn).text.toString())
        // The content layout carries an opening animation once shown. After the reply's duration
        // of 2 seconds, a different animation has replaced it.
        val content = card.findViewById<View>(R.id.recommend_content_layout)
        val open = content.animation
        assertNotNull(open)
        idle(2)
        assertNotSame(open, content.animation)
        val vibrator = activity.getSystemService(VibratorManager::class.java).defaultVibrator
        assertEquals(1000L, shadowOf(vibrator).milliseconds)
        idle(100) // past the clicks of the other tests, since the fast-click guard is shared
        card.performClick()
        assertEquals("https://x.example/p", shadowOf(activity).nextStartedActivity.dataString)

        // Clearing the sub-passengers in the cached order and then resuming shows that
        // onResumePage reads the order again and hides the row when it has none.
        ServingOrderCache.getInstance().order!!.mSubPassengers = null
        presenter.onResumePage()
        assertEquals(View.GONE, layout.subPsgView.visibility)
        // After onDestroyPage, a click on the assistant view leaves its text as it was.
        presenter.onDestroyPage()
        layout.assistantView.performClick()
        assertEquals("语音助手不可用", layout.assistantView.text.toString())
    }

    @Test
    fun endChargeDelayMonitor() {
        // This toggle's parameters are 500 and 100 for the two distances and 60 for the stay.
        driver.serveToggles("""{"name":"hh_driver_going_endcharge_policy","allow":true,"params":{"distance_a":500,"distance_b":100,"stay_x":60}}""")
        CityInfo.getInstance().setCoordinate(30.0, 120.0)
        // The driver stands exactly on the order's destination, at 30.0/120.0.
        val order = order("""{"oid":"e1","status":4,"to_lat":30.0,"to_lng":120.0}""")
        // Under this toggle, newInstance gives null for 600 but a monitor for 300. A second call
        // with 300, made while the first monitor is started, gives null.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 600))
        val behaviours = mutableListOf<Int>()
        // Collects each behaviour the monitor broadcasts; a missing extra would show up as 0.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                behaviours += intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0)
            }
        }, IntentFilter(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT), Context.RECEIVER_NOT_EXPORTED)
        EndChargeDelayBehaviorMonitor.newInstance(order, 300)!!.start()
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 300))
        // Moving 0.01 degrees of latitude puts the driver about 1.1 km (0.01 × about 111 km) from
        // the destination, beyond both the 500 and the 100 of the toggle. The monitor then
        // broadcasts exactly one behaviour, the stay-away one.
        CityInfo.getInstance().setCoordinate(30.01, 120.0)
        awaitMain(10000) { behaviours.isNotEmpty() }
        assertEquals(listOf(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE), behaviours)
        // The started monitor is registered once among the app's receivers. The activity-finished
        // broadcast, delivered once idle() runs, unregisters it.
        val monitors = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver is EndChargeDelayBehaviorMonitor } }
        assertEquals(1, monitors())
        app.sendBroadcast(Intent("action_order_serving_activity_finished").setPackage(app.packageName))
        idle()
        assertEquals(0, monitors())
    }

    @Test
    fun retryAndRecoverSwitchFromToggles() {
        // With retry_times of 2, one retry still leaves needRetry true and the second leaves it
        // false. retryFinish makes it true again.
        driver.serveToggles("""{"name":"hh_retry_test","allow":true,"params":{"retry_times":2}}""")
        val retry = ReqRetryManager("hh_retry_test", "retry_times")
        retry.retry()
        assertTrue(retry.needRetry())
        retry.retry()
        assertFalse(retry.needRetry())
        retry.retryFinish()
        assertTrue(retry.needRetry())
        // A toggle name the server never sent allows no retries.
        assertFalse(ReqRetryManager("hh_retry_absent", "retry_times").needRetry())

        assertFalse(ServingRecoverControlApollo.servingRecoverControl)
        // Serving the toggle is enough to store the switch and its duration of 20 under
        // serving_recover_switch. The fallbacks of false and 10 passed to the getters show the
        // values were written.
        driver.serveToggles("""{"name":"hhdriver_serving_recover_order_report_switch","allow":true,"params":{"duration":20}}""")
        val storage = KVStorageService.getInstance().getStorage("serving_recover_switch")
        assertTrue(storage.getBoolean("SERVING_RECOVER_SWITCH", false))
        assertEquals(20, storage.getInt("SERVING_RECOVER_DURATION", 10))
    }

    @Test
    fun tripEndEvaluation() {
        var replied = 0
        // This dispatcher replaces queued replies for the rest of the test. dGetTripDetail answers
        // with a satisfaction card built from replied at the moment each request arrives, and
        // every other path gets errno 0.
        driver.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.endsWith("dGetTripDetail")) """{"errno":0,"data":{"evaluate_info":{"feedback_satisfaction":{"title":"本次行程满意吗","is_replied":$replied,
                    "content":[{"state":1,"is_chosen":0,"icon_text":"满意"},{"state":3,"is_chosen":$replied,"icon_text":"不满意","explain_text":"已反馈"}]}}}}"""
                else """{"errno":0}""")
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val component = EvaluateComponent(activity)
        activity.setContentView(component)
        // The ids t1 and tr1 given here are what the detail request later sends as oid and
        // travel_id.
        component.initGlobalData(activity, "t1", 2, "tr1")
        val title = component.findViewById<TextView>(R.id.component_tv_evaluate_title)
        val choices = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        val entrance = component.findViewById<TextView>(R.id.component_tv_toDetail)

        val questions: List<FeedbackQuestionnaire> = Gson().fromJson("""[{"question_id":"q1","question_body":"服务如何","question_stage":1,"answer_status":0,
            "answer_list":[{"answer_state":1,"answer_text":"好","is_chosen":0},{"answer_state":2,"answer_text":"差","is_chosen":0}]},
            {"question_id":"q2","question_body":"路线合理吗","answer_status":0,"answer_list":[{"answer_state":1,"answer_text":"是","is_chosen":0}]}]""",
            object : TypeToken<List<FeedbackQuestionnaire>>() {}.type)
        // refreshQuestionEvaluateView shows the first question, with one child view per answer.
        component.refreshQuestionEvaluateView(true, questions, 0)
        assertEquals("服务如何", title.text.toString())
        assertEquals(2, choices.childCount)
        // Tapping the second answer posts the question fields with that answer's state and text.
        // The body is URL-decoded because the form encodes the non-ASCII text. The component then
        // moves on to q2.
        choices.getChildAt(1).performClick()
        val answer = driver.take()
        assertTrue(answer.path!!.endsWith("/dSubmitFeedbackQuestion"))
        assertEquals("oid=t1&question_id=q1&question_body=服务如何&question_stage=1&answer_state=2&answer_text=差",
            java.net.URLDecoder.decode(answer.body.readUtf8(), "UTF-8"))
        awaitMain { title.text.toString() == "路线合理吗" }

        // refreshEvaluateData puts a ProgressBar beside the component in the content view until
        // the detail reply has been applied; then it is removed again.
        component.refreshEvaluateData()
        val page = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(page.getChildAt(1) is ProgressBar)
        assertEquals("oid=t1&travel_id=tr1&need_evaluate=1&is_travel=0", driver.take().body.readUtf8())
        awaitMain { title.text.toString() == "本次行程满意吗" }
        assertEquals(1, page.childCount)
        // Each choice is a LinearLayout whose second child is the TextView holding the icon_text.
        assertEquals(listOf("满意", "不满意"), (0 until choices.childCount).map { (choices.getChildAt(it) as LinearLayout).getChildAt(1).let { v -> (v as TextView).text.toString() } })
        idle(1)
        // Choosing the second option logs the hh_trip_end_evaluate_ck event under the Analytics
        // tag, which ShadowLog records, and opens one EvaluateResultFragment.
        choices.getChildAt(1).performClick()
        idle()
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("hh_trip_end_evaluate_ck") })
        val result = activity.supportFragmentManager.fragments.filterIsInstance<EvaluateResultFragment>().single()
        // replied is switched before confirming, so the detail fetched after the submission
        // reports the card as answered with the second choice chosen. The component then shows
        // only that choice and makes the detail entrance visible.
        replied = 1
        (result.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        awaitMain { choices.childCount == 1 && entrance.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.hh_main_review_evaluate_detail), entrance.text.toString())
        // Polls until a one-second wait returns nothing, so the list holds exactly the requests
        // sent since the last take: the submission carrying state 3 of the chosen option, then the
        // detail fetch.
        val sent = generateSequence { driver.server.takeRequest(1, TimeUnit.SECONDS) }.toList()
        assertEquals(listOf("dSubmitSatisfaction", "dGetTripDetail"), sent.map { it.path!!.substringAfterLast('/') })
        assertEquals("oid=t1&state=3", sent[0].body.readUtf8())

        val info = Gson().fromJson("""{"feedback_change_text":"修改评价","feedback_satisfaction":{"title":"满意吗","is_replied":0,"content":[]}}""",
            com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo::class.java)
        // feedback_change_text replaces the entrance's default text, and clicking the entrance
        // opens one EvaluateFeedbackFragment.
        component.refreshEvaluateDetailEntrance(info)
        assertEquals("修改评价", entrance.text.toString())
        idle(1)
        entrance.performClick()
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<EvaluateFeedbackFragment>().size)
    }
}
