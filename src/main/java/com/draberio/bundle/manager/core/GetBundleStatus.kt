/*
 * Numeric outcome codes stored in DRNBundleResult.status; fetchBundle sets only Success or Failed.
 */
package com.draberio.bundle.manager.core

enum class GetBundleStatus(val code: Int) {
    Success(0),
    MissParams(1),
    Failed(2)
}
