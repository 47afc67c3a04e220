/*
 * Hands an intercept model to CarStatusInterceptManager, wrapped in a face-verify model whose
 * callback decides what happens next. A successful verification notifies ServingOrderCache, and a
 * failed one finishes the given Activity. The callback captures that Activity, so the Activity
 * stays referenced until the result arrives.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity

import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.core.carstatus.api.CarStatusInterceptManager
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.FaceVerifyInterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.order_serving.serving.ordercache.ServingOrderCache

class ServingInterceptUtil {

    companion object {
        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?) {
            // A null model is skipped silently, with no log and no intercept.
            if (model == null) {
                return
            }
            SdkLogger.getInstance().log(TAG, "enter serving intercept, type = " + model.type)

            val builder = FaceVerifyInterceptModel.Builder()
            builder.setFaceVerifyCallback(object : IDiFaceVerifyResultCallback {
                override fun onResult(success: Boolean) {
                    SdkLogger.getInstance().log(TAG, "serving intercept-face result：$success")
                    if (success) {
                        ServingOrderCache.getInstance().onFaceVerifySuccess()
                    } else {
                        context.finish()
                    }
                }
            })
            // The builder wraps the incoming model, and the face-verify callback set above travels
            // with it.
            val interceptModel = builder.build(model)
            CarStatusInterceptManager.getInstance().intercept(interceptModel)
        }
    }
}
