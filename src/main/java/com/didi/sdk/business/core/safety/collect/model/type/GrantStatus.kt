/*
 * Marks int values for a permission grant state: denied is 0, granted is 1 and unknown is 2; the
 * annotation is kept in source only.
 */
package com.didi.sdk.business.core.safety.collect.model.type

/**
 * desc:   已授予的权限状况
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class GrantStatus {

    companion object {
        const val DENIED = 0
        const val GRANTED = 1
        const val UNKNOWN = 2
    }
}
