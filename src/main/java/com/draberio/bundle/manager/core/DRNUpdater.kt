/*
 * Asks BundleRepository for a bundle's info by name and, on a code-zero response with data,
 * refetches that name and version through BundleFetcher, logging only the callback result.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.BundleLogger

internal object DRNUpdater {
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val repo = BundleRepository()
        val response = repo.getBundle(bundleName, "")
        if (response != null && response.code == 0) {
            val info = response.data
            // A successful response without data ends silently, with no fetch and no log.
            if (info != null) {
                BundleFetcher.fetchBundle(info.name, info.version, false, callback = { result ->
                    BundleLogger.d("bundle异步更新结果，$result")
                })
            }
        } else {
            BundleLogger.e("checkUpdateSingleBundle, fetch 接口response = null")
        }
    }
}
