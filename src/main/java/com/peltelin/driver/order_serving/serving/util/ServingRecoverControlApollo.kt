/*
 * Gives out a serving-recover switch and a duration read from key-value storage; with nothing
 * stored they are false and 10. Both values are set before the init block registers the toggle
 * listener. Later callbacks only write to storage and never change these values. A stored change
 * is seen only when the object is created again, which for a Kotlin object happens once per class
 * loading.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.ApolloExperiment

object ServingRecoverControlApollo {

    private const val SERVING_RECOVER_SWITCH = "SERVING_RECOVER_SWITCH"
    private const val SERVING_RECOVER_DURATION = "SERVING_RECOVER_DURATION"

    private val mServingRecoverStorage: KVStorageServiceProvider.Storage = KVStorageService.getInstance().getStorage("serving_recover_switch")
    // 读取的是上次保存的值，实验回调只更新存储
    private val mServingRecoverControl = mServingRecoverStorage.getBoolean(SERVING_RECOVER_SWITCH, false)
    private val mDuration = mServingRecoverStorage.getInt(SERVING_RECOVER_DURATION, 10)

    init {
        ToggleService.getInstance().addListener("hhdriver_serving_recover_order_report_switch") { toggle ->
            updateStorageFromApollo(toggle)
        }
    }

    val servingRecoverControl: Boolean
        get() {
            return mServingRecoverControl
        }

    val servingRecoverDuration: Int
        get() {
            return mDuration
        }

    /**
     * On a miss or a null experiment, only the switch is cleared. The stored duration keeps its
     * last value; for example, 30 from an earlier hit stays 30.
     */
    private fun updateStorageFromApollo(apolloExperiment: ApolloExperiment?) {
        if (apolloExperiment != null && apolloExperiment.isHit){
            mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, true)
            mServingRecoverStorage.putInt(SERVING_RECOVER_DURATION, apolloExperiment.params.getInt("duration", 10));
        } else {
            mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, false)
        }
    }
}
