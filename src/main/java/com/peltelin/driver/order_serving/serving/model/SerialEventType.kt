/*
 * A source-only annotation that marks parameters, fields and functions whose Int values are the
 * event codes 1, 2 or 3 from its companion.
 */
package com.peltelin.driver.order_serving.serving.model

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SerialEventType {
    companion object {
        const val SERIVING = 1
        const val SERIAL_PULLING_FINISH = 2
        const val SERIAL_GRAB_FAIL = 3
    }
}
