/*
 * Declares a service provider interface through which the host app gives the download component
 * its application, settings, logger and HTTP adapter.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * 组件服务，提供基础能力调用
 */
@ServiceProviderInterface
interface PkgDownloadProvider {
    fun getApplication():Application
    fun getXenv(): String
    fun getToken(): String?
    fun getUpdateHost(): String?
    fun getCityId(): String?
    fun pollInterval(): Int?
    fun getLogger(): Logger
    /**
     * The return type is nullable, so callers must handle a missing adapter.
     */
    fun getHttpAdapter(): IHttpAdapter?
}
