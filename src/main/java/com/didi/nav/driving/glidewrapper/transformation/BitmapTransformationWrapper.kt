/*
 * Keeps one integer type code per instance; getType returns -1 until setType stores a value, and
 * setType accepts any value without checking it.
 */
package com.didi.nav.driving.glidewrapper.transformation

/**
 * Base of the bitmap transformations; the type code tells the image loader which one to apply.
 */
abstract class BitmapTransformationWrapper {
    private var transformType = -1

    fun setType(type: Int) {
        transformType = type
    }

    fun getType(): Int = transformType
}
