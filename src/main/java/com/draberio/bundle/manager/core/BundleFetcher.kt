/*
 * fetchBundle runs on an IO scope whose SupervisorJob keeps one failed fetch from cancelling the
 * others. It tries a local copy when asked; otherwise it asks BundleRepository for the version,
 * reuses it if already unpacked, or downloads and unpacks the zip. MetaParser then reads the
 * unpacked meta.json, and the outcome always reaches the callback on the main thread through
 * ResultDispatcher.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.PkgPaths
import com.didi.sdk.foundation.net.NetClient
import com.draberio.bundle.manager.BundleConfig
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.util.BundleLogger
import com.draberio.bundle.manager.util.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

internal object BundleFetcher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * useLocal 时优先用本地已有的版本，否则向服务端查询版本，本地没有则下载解压到 rootDir/name/version
     */
    fun fetchBundle(bundleName: String, version: String, useLocal: Boolean, callback: (DRNBundleResult) -> Unit) {
        scope.launch {
            // With useLocal, the requested version is ignored, and whatever local version is found
            // is used instead.
            val local = if (useLocal) localVersion(bundleName) else null
            // If the local copy cannot be parsed, this falls through to a normal download of the
            // requested version.
            val meta = local?.let { MetaParser.getBundleListResult(bundleName, it) } ?: download(bundleName, version)
            ResultDispatcher.dispatch(callback) {
                if (meta == null) {
                    status = GetBundleStatus.Failed.code
                    message = "bundle获取失败"
                } else {
                    this.meta = meta
                }
            }
        }
    }

    /**
     * Picks the most recently modified subdirectory that holds meta.json; a missing bundle
     * directory gives null.
     */
    private fun localVersion(bundleName: String): String? =
        File(PkgPaths.getPath(BundleConfig.paths.rootDir), bundleName).listFiles()
            ?.filter { File(it, "meta.json").isFile }?.maxByOrNull { it.lastModified() }?.name

    private suspend fun download(bundleName: String, version: String): DrnBundleMeta? {
        // A code other than 0, missing data or a failed request stops here with null.
        val info = BundleRepository().getBundle(bundleName, version)?.takeIf { it.code == 0 }?.data ?: return null
        // A version that is already unpacked is returned without touching the network.
        MetaParser.getBundleListResult(info.name, info.version)?.let { return it }
        val dir = File(PkgPaths.getPath(BundleConfig.paths.rootDir), "${info.name}/${info.version}")
        try {
            NetClient.getInstance().newCall(Request.Builder().url(info.url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                // Entries are written under rootDir/name/version, with parent folders created as
                // needed; directory entries themselves are skipped.
                ZipInputStream(response.body()!!.byteStream()).use { zip ->
                    generateSequence { zip.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
                        val file = File(dir, entry.name)
                        file.parentFile?.mkdirs()
                        file.outputStream().use { zip.copyTo(it) }
                    }
                }
            }
        } catch (e: IOException) {
            BundleLogger.e("download ${info.name} ${info.version}, e = ${e.message}")
            return null
        }
        return MetaParser.getBundleListResult(info.name, info.version)
    }
}
