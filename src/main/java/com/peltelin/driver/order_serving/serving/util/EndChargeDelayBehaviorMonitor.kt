/*
 * Watches how far the driver is from an order's destination and broadcasts a behavior code when
 * the driver either lingers near the destination too long or moves beyond a distance threshold
 * without the charge being ended. newInstance decides whether a monitor is created, based on the
 * order, a remote toggle, two distance checks and a per-order cache. start registers for order
 * broadcasts, installs two detectors and schedules a poll that passes the current distance to each
 * detector. stop runs on end-charge, cancellation, a status change away from serving, activity
 * finish or logout, and it cancels the poll and unregisters.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.DistanceUtil
import com.didi.sdk.tools.utils.ScheduleTimer
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * The constructor takes longitude before latitude, and newInstance passes mToLng and mToLat in
 * that order.
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    //行为判定阈值
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    /**
     * Filled by start and read from the scheduled task on each poll.
     */
    private val _detectors: MutableList<Detector> by lazy {
        ArrayList()
    }

    private var _futureTask: ScheduledFuture<*>? = null

    private var _started = false

    /**
     * detect calls performDetect only until it first returns true. After that, all later distances
     * are ignored, whether or not a broadcast was sent.
     */
    private abstract class Detector {
        private var _finishFlag = false

        protected abstract fun performDetect(distance: Long): Boolean

        fun detect(distance: Long) {
            if (!_finishFlag && performDetect(distance)) {
                _finishFlag = true
            }
        }

        /**
         * Sends ACTION_END_CHARGE_BEHAVIOR_TIMEOUT with the behavior code stored under
         * EXTRA_KEY_BEHAVIOR.
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastHelper.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT) { intent ->
                intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
                intent
            }
        }
    }

    /**
     * 在目的地附近逗留**detectDurationInMillis**未结束行程
     */
    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {

        /**
         * The deadline is fixed when the detector is built inside start. With stay_x of 180, it
         * falls 180000 ms after start.
         */
        private val detectEndTimePoint: Long =
            SystemClock.elapsedRealtime() + detectDurationInMillis

        override fun performDetect(distance: Long): Boolean {
            // Leaving the radius ends this detector silently, so the away detector reports
            // instead. With a threshold of 200 and a distance of 250, this returns true with no
            // broadcast, and StayAwayFromDestDetector broadcasts 2 on the same tick.
            if (distance > distanceThreshold) {
                return true
            }
            // This is reached only while the driver is still within the threshold. The first poll
            // after the deadline broadcasts 1.
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }

            return false
        }
    }

    /**
     * 距离终点远了还未结束行程
     */
    private class StayAwayFromDestDetector(
        private val distanceThreshold: Int
    ) : Detector() {
        override fun performDetect(distance: Long): Boolean {

            // A distance exactly equal to the threshold still counts as near.
            if (distance <= distanceThreshold) {
                return false
            }

            notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
            return true
        }
    }

    /**
     * Calling start again while the monitor is running does nothing.
     */
    fun start() {
        if (_started) {
            return
        }
        BroadcastHelper.register(
            this, "action_end_charge_success", "action_order_status_changed",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished", "didi.intent.action.loginOut_success"
        )
        _started = true

        _detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
        _detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))

        // The first run comes after 3000 ms, then every 3000 ms. A tick with no location is
        // skipped, but the stay deadline keeps running, so the first located tick after it can
        // fire.
        _futureTask = ScheduleTimer.schedule({
            val driverLatLng: CityInfo.LatLng? = LocationProvider.instance.latLng
            driverLatLng?.apply {
                SdkLogger.instance.info(
                    TAG,
                    "目的地经纬度——lat：${destLat}  lng：${destLng} 司机经纬度——lat：${lat}  lng：${lng}"
                )
                // The result of DistanceUtil is truncated to a Long before it is compared with the
                // Int thresholds.
                val distance = DistanceUtil.distance(destLat, destLng, lat, lng).toLong()
                _detectors.forEach {
                    it.detect(distance)
                }
            }

        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)

    }

    private fun stop() {
        if (!_started) {
            return
        }
        _started = false
        // Passing true may interrupt a poll that is already running.
        _futureTask?.cancel(true)
        BroadcastHelper.unregister(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                val stringExtra = intent.getStringExtra("params_oid")
                // Broadcasts without an order id, or for other orders, are ignored.
                if (null == stringExtra || stringExtra != orderIdToMonitor) {
                    return
                }
                stop()
            }
            "action_order_status_changed" -> {
                if (this.orderIdToMonitor != intent.getStringExtra("parameter_order_change_oid")) {
                    return
                }
                // A missing status defaults to 12, which stops the monitor. Only the serving status
                // of this order keeps it running.
                val status = intent.getIntExtra("parameter_order_change_status", 12)
                if (NOrderInfo.STATUS_SERVING == status) {
                    return
                }
                stop()
            }
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success" -> {
                // These actions stop the monitor whatever order they concern.
                stop()
            }
        }

    }


    companion object {

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        //广播Action
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
        const val EXTRA_KEY_BEHAVIOR = "behavior"

        //广播行为类型
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_NONE = 3

        private const val DETECT_INTERVAL_IN_MILLIS = 3000L

        //距离终点不超过此值才开启监控
        private const val DISTANCE_DETECT_THRESHOLD = 200
        //司机距离终点大于此值判定为远离终点
        private const val DISTANCE_THRESHOLD = 200
        //行为判定时间
        private const val DETECT_DURATION = 180

        /**
         * A process-wide set of order ids that have already been given a monitor. Entries are only
         * added here.
         */
        private val monitorOrderCache: MutableSet<String> =
            Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        @JvmStatic
        fun newInstance(
            order: NOrderInfo,
            distance: Int
        ): EndChargeDelayBehaviorMonitor? {
            // The checks run in this order, and each failure returns null. If the toggle has no
            // config, every limit falls back to its constant; for example, a distance argument of
            // 150 passes distance_a, which defaults to 200.
            if (!order.isMonitorable()) {
                return null
            }
            val policy = ToggleService.instance.getToggle("hh_driver_going_endcharge_policy")
            if (!policy.isAvailable) {
                return null
            }
            val distance_a = policy.config?.getInt("distance_a", DISTANCE_DETECT_THRESHOLD)
                ?: DISTANCE_DETECT_THRESHOLD
            // This compares the distance passed by the caller. The distance computed below shadows
            // it only inside apply.
            if (distance > distance_a) {
                return null
            }
            val distance_b = policy.config?.getInt("distance_b", DISTANCE_THRESHOLD)
                ?: DISTANCE_THRESHOLD
            val stay_x = policy.config?.getInt("stay_x", DETECT_DURATION) ?: DETECT_DURATION

            LocationProvider.instance.latLng?.apply {
                val distance = DistanceUtil.distance(
                    order.mToLat, order.mToLng,
                    this.lat, this.lng
                ).toLong()
                // This check is skipped when no location is available. At the default of 200, a
                // measured 199 passes and 200 returns null.
                if (distance >= distance_b) {
                    return null
                }
            }
            SdkLogger.instance.info(TAG, "开启监控")
            //每个订单只监控一次
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }
            monitorOrderCache.add(order.mOrderId)
            return EndChargeDelayBehaviorMonitor(
                order.mOrderId,
                order.mToLng, order.mToLat,
                distance_b,
                stay_x * 1000
            )
        }

    }
}
