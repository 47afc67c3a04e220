/*
 * Supplies static time helpers: formatting pattern constants, current-time readers in milliseconds
 * or seconds, timestamp splitting, countdown text and a same-day check. formatCurrentTime chains
 * currentTimeMillis into formatTime, so both share the same pattern and empty-format handling. No
 * state is kept between calls.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.SecurityInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间处理工具类
 */
class TimeUtil {
    companion object {
        const val YMD = "yyyy-MM-dd"
        const val YYMD = "yyyy年MM月dd日"
        const val MD = "MM月dd日"
        const val MD_OR_HM = "MM/dd HH:mm"
        const val MD_HM = "MM-dd HH:mm"
        const val MDHM = "MM月dd日 HH:mm"
        const val MD_HMS = "MM-dd HH:mm:ss"
        const val HM = "HH:mm"
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"
        const val MS = "mm分ss秒"

        /**
         * Boundary between second and millisecond values: readings below it are treated as
         * seconds, and readings above it as milliseconds.
         */
        private const val TIME_THRESHOLD: Double = 1E11
        private const val MILLISECOND_SPEC = 1000

        /**
         * 获取当前时区
         */
        @JvmStatic
        fun getCurrentTimeZone(): String? {
            return SecurityInfo.timeZone().toString()
        }

        /**
         * 间隔（毫秒），负值按 0 计
         */
        @JvmStatic
        fun getInterval(interval: Long): Long = interval.coerceAtLeast(0)

        /**
         * 获取当前毫秒级时间戳
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            val time = System.currentTimeMillis()
            // A reading under the threshold is scaled up, e.g. 1,700,000,000 becomes
            // 1,700,000,000,000.
            return if (time < TIME_THRESHOLD) {
                time * MILLISECOND_SPEC
            } else {
                time
            }
        }

        /**
         * 获取当前秒级时间戳
         */
        @JvmStatic
        fun currentTimeSeconds(): Long {
            val time = System.currentTimeMillis()
            // A millisecond reading is divided down, e.g. 1,700,000,000,123 gives 1,700,000,000,
            // since integer division drops the remainder.
            return if (time > TIME_THRESHOLD) {
                time / MILLISECOND_SPEC
            } else {
                time
            }
        }

        /**
         * 从毫秒级时间戳中提取：日、时、分
         */
        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            // Slots hold the day of month, the hour in 24-hour form and the minute, read in the
            // device's default time zone.
            val dayHourMin = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            dayHourMin[0] = calendar.get(Calendar.DAY_OF_MONTH)
            dayHourMin[1] = calendar.get(Calendar.HOUR_OF_DAY)
            dayHourMin[2] = calendar.get(Calendar.MINUTE)
            return dayHourMin
        }

        /**
         * 倒计时格式为 xx:xx
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            val second = ((ms / MILLISECOND_SPEC) % 60)
            // Hours are dropped by the modulo, e.g. 3,725,000 ms is 3725 s, giving minute 62 % 60
            // = 2 and second 5, so "02:05".
            val minute = ((ms / MILLISECOND_SPEC) / 60 % 60)
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }

        /**
         * 根据给定的format格式化指定毫秒值转换为相应的时间格式字符串
         */
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // An empty format returns an empty string before any formatter is built.
            if (StringUtils.isEmpty(format)) {
                return ""
            }
            return SimpleDateFormat(format!!).format(Date(ms))
        }

        /**
         * 根据给定的format格式化当前时间为相应的时间格式字符串
         */
        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * 根据传入的时间戳判断是否属于同一天
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val c1 = Calendar.getInstance()
            // Both calendars use a fixed UTC+8 zone, so the day boundary falls at 16:00 UTC
            // whatever the device setting.
            c1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            c1.timeInMillis = millisec1

            val c2 = Calendar.getInstance()
            c2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            c2.timeInMillis = millisec2

            // Comparing the year as well as the day of year stops the same day number in different
            // years from matching.
            return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                    && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
        }
    }
}
