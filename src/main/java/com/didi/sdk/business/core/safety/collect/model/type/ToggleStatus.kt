/*
 * Marks int values for a switch state: closed is 0, open is 1 and unknown is 2; the annotation is
 * kept in source only.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * desc:   开关状况
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class ToggleStatus {

    companion object {
        const val CLOSE = 0
        const val OPEN = 1
        const val UNKNOWN = 2
    }
}
