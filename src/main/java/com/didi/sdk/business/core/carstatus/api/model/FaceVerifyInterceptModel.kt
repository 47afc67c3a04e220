/*
 * Pairs an InterceptModel with an optional result callback. The private constructor means
 * instances come only from Builder, where the callback defaults to null and build supplies the
 * intercept.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

class FaceVerifyInterceptModel private constructor(val intercept: InterceptModel, val callback: IDiFaceVerifyResultCallback?) {

    class Builder {
        private var callback: IDiFaceVerifyResultCallback? = null

        fun setFaceVerifyCallback(callback: IDiFaceVerifyResultCallback?) = apply { this.callback = callback }

        fun build(model: InterceptModel) = FaceVerifyInterceptModel(model, callback)
    }
}
