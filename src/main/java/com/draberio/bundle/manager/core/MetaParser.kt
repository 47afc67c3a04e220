/*
 * Turns a bundle's meta.json into a DrnBundleMeta whose paths are absolute. getBundleListResult
 * reads rootDir/name/version/meta.json, resolves each sub-module's path through that sub-bundle's
 * own meta, then prefixes the main bundle's files and assets with its directory.
 * convertMetaJsonToBean does the parsing and yields null for a missing file or a Gson error, and a
 * null main meta ends the call.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.PkgPaths
import com.draberio.bundle.manager.BundleConfig
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.util.BundleLogger
import com.google.gson.Gson
import java.io.File

internal object MetaParser {
    fun getBundleListResult(bundleName: String, bundleVersion: String): DrnBundleMeta? {
        val rootDir = PkgPaths.getPath(BundleConfig.paths.rootDir)

        val metaFilePath = "$rootDir/$bundleName/$bundleVersion/meta.json"
        val mainMeta = convertMetaJsonToBean(metaFilePath)
        if (mainMeta == null) {
            BundleLogger.e("mainMeta == null, metaFilePath = $metaFilePath")
            return null
        }

        // Resolve each sub-module's file path against the sub-bundle's own directory
        mainMeta.subModules.forEach {

            val subMetaFilePath = "$rootDir/${it.name}/${it.version}/meta.json"
            val subMeta = convertMetaJsonToBean(subMetaFilePath)
            if (subMeta == null) {
                BundleLogger.e("subMeta == null, subMetaFilePath = $subMetaFilePath")
            } else {

                // A sub-module's path holds a file name to look up; if no file matches or its path
                // is empty, the entry keeps that unresolved value.
                val subFile = subMeta.files.firstOrNull { file ->
                    file.name == it.path
                }
                if (subFile?.path.isNullOrEmpty()) {
                    BundleLogger.e("${subMeta.bundleName}, subModule?.path.isNullOrEmpty()")
                } else {
                    // With sub-meta a/1.0 and matched file path js/main.js, this becomes
                    // rootDir/a/1.0/js/main.js, using the sub-meta's own name and version.
                    it.path = "$rootDir/${subMeta.bundleName}/${subMeta.bundleVersion}/${subFile?.path}"
                }
            }
        }

        mainMeta.files.forEach {
            it.path = "$rootDir/${mainMeta.bundleName}/${mainMeta.bundleVersion}/${it.path}"
        }
        mainMeta.assets.forEach {
            it.path = "$rootDir/${mainMeta.bundleName}/${mainMeta.bundleVersion}/${it.path}"
        }
        return mainMeta
    }

    fun convertMetaJsonToBean(filePath: String): DrnBundleMeta? {
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            // readText sits outside the try, so a read error propagates instead of returning null.
            val json = file.readText()
            try {
                return Gson().fromJson(json, DrnBundleMeta::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                BundleLogger.e("convertMetaJsonToBean, filePath, e = ${e.message}")
            }
        }
        return null
    }
}
