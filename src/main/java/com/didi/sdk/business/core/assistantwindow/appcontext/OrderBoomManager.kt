/*
 * Turns a configured list of time ranges into a sub-state for a listener, measured against server
 * time in seconds. applyConfig posts the new config through UtilityCall and re-evaluates only when
 * it differs from the current one. checkBoomStatus then finds the matching range, reports NONE,
 * ORDER_BOOM_COMING or ORDER_BOOMING, and schedules itself again for the next boundary. A single
 * reusable Runnable lets each run cancel the previous pending check before posting a new one.
 */
package com.didi.sdk.business.core.assistantwindow.appcontext

import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.core.assistantwindow.api.appcontext.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.api.appcontext.OrderBoomConf.BoomRange
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.OrderBoomLog
import com.didi.sdk.tools.utils.UtilityCall

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    private var config: OrderBoomConf? = null

    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    fun applyConfig(config: OrderBoomConf?) {
        UtilityCall.post {
            if (this.config != config) {
                this.config = config
                checkBoomStatus()
            }
        }
    }

    private fun checkBoomStatus() {
        removeCheckBoomStatusTask()
        val serverTime =
            ConfigService.getInstance().config.currentTimeInSeconds
        val range = getLatestBoomRange(serverTime)
        // The offset sets how early the coming state starts: with start 1000, offset 300 and
        // serverTime 800, the check 800 < 700 fails but 800 < 1000 holds, so the state is COMING
        // and the next check runs 200 seconds later.
        val diff = config?.offset ?: 0L
        SdkLogger.getInstance()
            .d(
                OrderBoomLog.TAG,
                "range: $range, serverTime: $serverTime, diff: $diff"
            )
        if (range != null) {
            val start = range.start ?: 0L
            val end = range.end ?: 0L
            // Each state re-checks itself when the next boundary is reached
            if (serverTime < start - diff) {
                listener.onChanged(BusinessSubState.NONE)
                UtilityCall.post(
                    checkBoomStatusTask,
                    (start - serverTime - diff) * 1000L
                )
            } else if (serverTime < start) {
                listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
                UtilityCall.post(
                    checkBoomStatusTask,
                    (start - serverTime) * 1000L
                )
            } else if (serverTime < end) {
                listener.onChanged(BusinessSubState.ORDER_BOOMING)
                UtilityCall.post(
                    checkBoomStatusTask,
                    (end - serverTime) * 1000L
                )
            } else {
                // Once the range end has passed, nothing is rescheduled, so the next evaluation
                // only happens through applyConfig.
                listener.onChanged(BusinessSubState.NONE)
            }
        } else {
            listener.onChanged(BusinessSubState.NONE)
        }
    }

    private fun removeCheckBoomStatusTask() {
        UtilityCall.cancel(checkBoomStatusTask)
    }

    // A range is matched from the previous range's end up to its own end
    private fun getLatestBoomRange(serverTime: Long): BoomRange? {
        val ranges: List<BoomRange>? = this.config?.boomRanges
        if (ranges.isNullOrEmpty()) {
            return null
        }
        for (i in ranges.indices) {
            val currRange = ranges[i]
            // The first range has no predecessor, so it is matched from time 0; for example, ends
            // of 100 and 200 give the windows [0,100) and [100,200).
            val prevRange: BoomRange? = ranges.getOrElse(i - 1) { null }
            val start = prevRange?.end ?: 0L
            val end = currRange.end ?: 0L
            if (start <= serverTime && serverTime < end) {
                return currRange
            }
        }
        return null
    }

    interface OnOrderBoomStatusChangeListener {

        fun onChanged(@BusinessSubState state: Int)
    }
}
