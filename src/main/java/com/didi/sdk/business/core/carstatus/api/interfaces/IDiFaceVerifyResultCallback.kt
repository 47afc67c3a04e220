/*
 * Single callback that delivers a face-verification outcome as a boolean.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

interface IDiFaceVerifyResultCallback {

    /**
     * 人脸识别结果回调
     */
    fun onResult(success: Boolean)

}
