/*
 * Marks int values holding a bond state, which is one of the companion constants; the annotation
 * is kept in source only.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class BTBondState {

    companion object {
        const val UN_BONDED = 0

        const val BONDED = 1

        const val BONDING = 2
    }
}
