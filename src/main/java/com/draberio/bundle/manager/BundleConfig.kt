/*
 * Shared settings: the bundle root directory name and the host that BundleRepository queries.
 */
package com.draberio.bundle.manager

object BundleConfig {
    val paths = Paths()
    const val host = "https://drn.service.example"

    /**
     * rootDir 相对应用 files 目录
     */
    class Paths(val rootDir: String = "drn_bundles")
}
