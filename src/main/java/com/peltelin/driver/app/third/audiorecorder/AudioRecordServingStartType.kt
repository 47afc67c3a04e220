/*
 * Names the five reasons a serving recording update can be triggered, as string constants, and
 * ties them to a lint-checked annotation so that a String marked with it accepts only these
 * values.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.annotation.StringDef

/**
 * 录音触发类型
 */
@StringDef(AudioRecordServingStartType.TYPE_RECORD_DURATION_CHANGE, AudioRecordServingStartType.TYPE_RECORD_FLAG_CHANGE,
    AudioRecordServingStartType.TYPE_COUNT_DOWN_FINISH, AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT,
    AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE)
/**
 * Source retention keeps the annotation out of compiled classes, so it serves only for
 * compile-time checks.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    /**
     * A new trigger must be added both here and to the StringDef list above, or the check rejects
     * it.
     */
    companion object {
        /**
         * I. 录音时长变化触发
         */
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"

        /**
         * II. 录音flag变化触发
         */
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"

        /**
         * III. 录音倒计时触发
         */
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"

        /**
         * IV. 录音缓存初始化触发
         */
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"

        /**
         * V. 录音缓存（订单状态变化）触发
         */
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"
    }
}
