/*
 * Sets the inherited transformation type code to 0 when constructed.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation : BitmapTransformationWrapper() {
    init {
        setType(0)
    }
}
