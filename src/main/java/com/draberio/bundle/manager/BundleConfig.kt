package com.draberio.bundle.manager

object BundleConfig {
    var paths = Paths()
    var host = "https://drn.service.example"

    /**
     * rootDir 相对应用 files 目录
     */
    data class Paths(val rootDir: String = "drn_bundles")
}
