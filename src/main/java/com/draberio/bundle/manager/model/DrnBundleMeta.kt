/*
 * Every field starts empty by default; only the path fields are var, so they can be set after
 * construction.
 */
package com.draberio.bundle.manager.model

/**
 * meta.json 的内容
 */
data class DrnBundleMeta(
    val bundleName: String = "",
    val bundleVersion: String = "",
    val files: List<BundleFile> = emptyList(),
    val assets: List<BundleFile> = emptyList(),
    val subModules: List<SubModule> = emptyList()
) {
    data class BundleFile(val name: String = "", var path: String = "")

    data class SubModule(val name: String = "", val version: String = "", var path: String = "")
}
