/*
 * The result is built on the caller's thread, and then only the finished object is posted to the
 * main looper for the callback.
 */
package com.draberio.bundle.manager.util

import android.os.Handler
import android.os.Looper
import com.draberio.bundle.manager.model.DRNBundleResult

internal object ResultDispatcher {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 构造结果并在主线程回调
     */
    fun dispatch(callback: (DRNBundleResult) -> Unit, block: DRNBundleResult.() -> Unit) {
        val result = DRNBundleResult().apply(block)
        mainHandler.post { callback(result) }
    }
}
