/*
 * Sets up the feature-toggle service with a fixed namespace and base URL, plus a collector that
 * reports driver, car and app attributes. It also refreshes the toggles whenever the login state
 * changes. init registers this object as a login-state listener and then initializes the toggle
 * service, so each later login or logout triggers a refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.CarModelService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ToggleConfig
import com.didi.sdk.business.api.ToggleService
import kotlin.jvm.JvmStatic


object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val NAMESPACE = "gulf_driver"
    private const val BASE_URL = "https://toggle-service.example/"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateListener(this)
        ToggleService.getInstance().init(
            ToggleConfig.Builder()
                .setContext(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setParamsCollector {
                    // The collector is a lambda, so its values are read each time the toggle
                    // service calls it, not once during init. A null car level or registered city
                    // becomes an empty string, and the other values pass through unchanged.
                    mutableMapOf<String, Any?>(
                        "model" to CarModelService.getInstance().getModel(),
                        "car_level" to DriverInfoService.getInstance().getCarLevel().orEmpty(),
                        "registered_city" to DriverInfoService.getInstance().getRegisteredCity().orEmpty(),
                        "app_id" to AppInfoService.getInstance().getAppId(),
                        "company_id" to AppInfoService.getInstance().getCompanyId(),
                        "package_name" to AppInfoService.getInstance().getPackageName(),
                        "pid" to DriverInfoService.getInstance().getPid()
                    )
                }.build()
        )
    }

    /**
     * Refreshes on every change, whether isLogin is true or false.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ToggleService.getInstance().refresh()
    }
}
