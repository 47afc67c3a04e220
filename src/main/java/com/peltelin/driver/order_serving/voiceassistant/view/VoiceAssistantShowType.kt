/*
 * Groups the int codes for the voice assistant view's display states: listening, default and
 * abnormal.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Source retention means the annotation is discarded at compile time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VoiceAssistantShowType {
    companion object {
        // 正常状态-收听中
        const val SHOW_TYPE_NORMAL_LISTEN = 0

        // 正常状态-默认状态
        const val SHOW_TYPE_NORMAL_DEFAULT = 1

        // 异常状态
        const val SHOW_TYPE_ABNORMAL = 2
    }
}
