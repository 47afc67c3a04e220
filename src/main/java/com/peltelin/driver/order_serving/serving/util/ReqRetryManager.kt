/*
 * Counts retries of a failing request against a limit that a remote toggle experiment sets. A hit
 * takes the limit from the experiment params, with 5 as the default; a miss sets it to 0. The
 * caller calls retry() after each failure and checks needRetry(). It must call retryFinish() when
 * it stops, so the next request starts counting from zero.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.ApolloExperiment

/**
-重试次数由对应实验项下发，命中实验时默认重试5次，未命中则不重试。
-如果获得要重试的失败结果，调用retry(),needRetry()会返回是否需要再次重试，如果不再需要，务必调用retryFinish()，清除重试次数。
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    companion object {
        private const val NO_RETRY_MAX_COUNT = 0
        private const val DEFAULT_RETRY_MAX_COUNT = 5
        /**
         * Example: a hit whose params lack the key gives a limit of 5, so needRetry() turns false
         * after the fifth retry().
         */
        private fun applyApolloConfig(manager: ReqRetryManager, retryTimesApolloKey: String, experiment: ApolloExperiment) {
            manager.retryMaxCount = if (experiment.isHit) {
                experiment.params.getInt(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
            }else{
                NO_RETRY_MAX_COUNT
            }
        }
    }

    @Volatile
    private var retryMaxCount = NO_RETRY_MAX_COUNT

    @Volatile
    private var currentRetryCount = 0

    /**
     * Until this listener first fires, retryMaxCount stays 0, so needRetry() returns false.
     */
    init {
        ToggleService.getInstance().addListener(apolloName) { toggle -> applyApolloConfig(this,retryTimesApolloKey,toggle) }
    }

    fun retry(){
        currentRetryCount++
    }

    fun needRetry() = currentRetryCount < retryMaxCount

    fun retryFinish() {
        currentRetryCount = 0
    }
}
