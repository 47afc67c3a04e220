/*
 * Needs ContextProviderService to hold a context first; getPath only builds the path and never
 * creates the directory.
 */
package com.didi.drn.download.pkg

import com.didi.sdk.business.api.ContextProviderService
import java.io.File

object PkgPaths {
    /**
     * 应用 files 目录下的 dir 绝对路径
     */
    @JvmStatic
    fun getPath(dir: String): String = File(ContextProviderService.getInstance().context.filesDir, dir).absolutePath
}
