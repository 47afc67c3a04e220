/*
 * A response with no code stays at -1, so fetchBundle treats it as a failure.
 */
package com.draberio.bundle.manager.model

data class BundleInfo(val name: String = "", val version: String = "", val url: String = "")

data class BundleResponse(val code: Int = -1, val data: BundleInfo? = null)
