/*
 * Mutable result filled by ResultDispatcher's block; status starts as Success.
 */
package com.draberio.bundle.manager.model

import com.draberio.bundle.manager.core.GetBundleStatus

data class DRNBundleResult(
    var status: Int = GetBundleStatus.Success.code,
    var message: String? = null,
    var meta: DrnBundleMeta? = null
)
