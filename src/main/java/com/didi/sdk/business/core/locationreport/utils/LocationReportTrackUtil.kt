/*
 * Counts consecutive coordinate-upload failures and sends one "tech_loc_report_fail" analytics
 * event each time the count reaches a limit read from the "kfdriver_mixing_err_report" toggle. The
 * companion object registers itself as that toggle's listener when it first initializes, so later
 * toggle changes refresh the limit. Callers report each failure through trackLocReportErr, and
 * resetLocReportErrCount clears the count. The counter and limit are plain companion fields shared
 * by every caller.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.Analytics
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "
        private var locUploadErrCount = 0 // 司机位置连续上传失败次数
        private var locUploadErrCountLimit = 0 // 司机位置上传失败次数限制（到达此值时上报一次埋点）

        const val ERR_TYPE_LOC_EMPTY = 1 // 没有检测到获取新的地点
        const val ERR_TYPE_REPORT_EXCEPTION = 2 // 上报请求抛异常
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3 // 推送已连接时上报失败
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4


        /**
         * This marker only annotates errType; it adds no check, so any Int is accepted.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType


        /**
         * Runs on first use of the companion. Passing this as the listener routes later toggle
         * changes to onToggleChanged.
         */
        init {
            val locErrToggle = ToggleService.getInstance().getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(locErrToggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        /**
         * The limit is replaced without resetting locUploadErrCount, so a count already at or
         * above a lower new limit fires on the next failure.
         */
        private fun refreshLocReportErrCountLimit(toggleEntity: IToggle) {
            // If allow() is false, or the parameter is missing, the limit is 0,
            // which turns the monitor off.
            locUploadErrCountLimit = if (!toggleEntity.allow()) 0 else (toggleEntity.config()?.getParam("loc_report_err_count_down", 0) ?: 0)
            if (locUploadErrCountLimit > 0) {
                SdkLogger.getInstance().info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                SdkLogger.getInstance().info("${TAG}坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 统计坐标上传异常次数
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While disabled, the call returns before incrementing, so the count stays where it
            // was.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            // With a limit of 3, the first two failures only count. The third logs, sends the
            // event with that third call's errType and resets to 0, so the next event needs three
            // more failures.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                SdkLogger.getInstance().info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                Analytics.getInstance().track("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }
    }
}
