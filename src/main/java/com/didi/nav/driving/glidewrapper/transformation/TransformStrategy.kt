/*
 * Source-only annotation that marks functions, fields and parameters as holding one of the
 * transform codes listed below.
 */
package com.didi.nav.driving.glidewrapper.transformation

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TransformStrategy {

    /**
     * Codes run from -1 to 9 with no 0, and are not listed in numeric order.
     */
    companion object {
        const val CENTER_CROP = 2

        const val CENTER_INSIDE = 8

        const val CIRCLE_CROP = 1

        const val CIRCLE_SHAPE = 6

        const val FIT_CENTER = 7

        const val NONE = 3

        const val OPTIONAL_CENTER_CROP = 4

        const val OPTIONAL_CENTER_INSIDE = -1

        const val OPTIONAL_CIRCLE_CROP = 5

        const val OPTIONAL_FIT_CENTER = 9
    }
}
