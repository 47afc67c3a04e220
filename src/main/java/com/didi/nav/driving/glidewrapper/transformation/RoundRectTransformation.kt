/*
 * Keeps a radius and sets the inherited type code to 1.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(
    val radius: Int
) : BitmapTransformationWrapper() {
    init {
        setType(1)
    }
}
