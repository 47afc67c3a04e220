/*
 * Source-only annotation that marks functions, fields and parameters as holding one of six disk
 * cache strategy codes, numbered 0 to 5.
 */
package com.didi.nav.driving.glidewrapper

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DiskCacheStrategyWrapper {

    companion object {
        const val NONE = 0
        const val AUTOMATIC = 1
        const val ALL = 2
        const val DATA = 3
        const val DEFAULT = 4
        const val RESOURCE = 5
    }
}
