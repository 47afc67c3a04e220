/*
 * Source-only annotation marking ints that hold one of the sub-state constants below, as reported
 * to the order-range listener.
 */
package com.didi.sdk.business.core.assistantwindow.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class BusinessSubState {

    companion object {
        const val NONE = -1
        const val ORDER_BOOMING = 1
        const val ORDER_BOOM_COMING = 0
    }
}
