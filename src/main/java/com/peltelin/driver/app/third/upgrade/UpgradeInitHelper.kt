/*
 * Sets the upgrade manager's config at startup. It prefers a config the provider already holds for
 * this app, and otherwise installs a local adapter that overrides only the host.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.UpgradeConfigProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

object UpgradeInitHelper {

    const val API_HOST = "https://apm.driver-sdk.example"

    @JvmStatic
    fun init(app: Application) {
        val existingConfig = UpgradeConfigProvider.getInstance().getUpgradeConfig(app)
        // A config from the provider wins, and the fallback below is used only when the provider
        // returns null.
        if (existingConfig != null) {
            UpgradeManager.getInstance().setUpgradeConfig(existingConfig)
            return
        }
        UpgradeManager.getInstance().setUpgradeConfig(UpgradeConfigImpl())
    }

    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        /**
         * Every other setting comes unchanged from SimpleUpgradeConfigAdapter.
         */
        override fun getHost(): String = API_HOST
    }
}
