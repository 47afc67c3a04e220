/*
 * Hands the web service setup a mode-setting service and an online service, each built on first
 * request and reused afterwards.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * Web 服务初始化配置，提供模式设置服务与上下线服务
 */
class HybridServiceConfig: WebServiceInitConfig {

    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService {
        return _modeSettings
    }

    override fun getOnlineService(): HybridInitHelper.BizOnlineService {
        return _onlineService
    }

    /**
     * 获取模式设置配置信息
     */
    private val _modeSettings by lazy {
        // Default lazy is synchronized, so concurrent first calls still create only one instance
        // per config.
        HybridInitHelper.BizModeSettingService()
    }

    /**
     * 执行上下线动作的服务配置信息
     */
    private val _onlineService by lazy {
        HybridInitHelper.BizOnlineService()
    }
}
