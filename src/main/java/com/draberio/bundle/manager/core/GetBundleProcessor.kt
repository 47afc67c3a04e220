/*
 * Forwards bundle requests to BundleFetcher with an empty version and true; an empty name instead
 * gets a MissParams status and message through ResultDispatcher, and the fixed drn-base entry has
 * no name check.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.util.ResultDispatcher

internal class GetBundleProcessor {
    fun getBundle(
        bundleName: String,
        callback: (DRNBundleResult) -> Unit
    ) {
        if (bundleName.isEmpty()) {
            ResultDispatcher.dispatch(callback) {
                status = GetBundleStatus.MissParams.code
                message = "bundleName是空"
            }
            return
        }
        BundleFetcher.fetchBundle(bundleName, "", true, callback)
    }

    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
        BundleFetcher.fetchBundle("drn-base", "", true, callback)
    }
}
