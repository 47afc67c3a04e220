/*
 * Declares a source-only annotation that limits marked int parameters, fields and function results
 * to the user-type constants below.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 用户类型：1-乘客 2-司机
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
/**
 * Lint accepts only PSG (1) and DRIVER (2) here, so any other literal is flagged.
 */
@IntDef(
    UserType.PSG,
    UserType.DRIVER
)
annotation class UserType {
    companion object {
        const val PSG = 1
        const val DRIVER = 2
    }
}
