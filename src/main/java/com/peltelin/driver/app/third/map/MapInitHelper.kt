/*
 * Configures the map SDK once at startup with the app context, a fixed source type and a
 * driver-info lambda. Because that lambda calls buildMapRouterDriverInfo, the token, phone, city
 * and app fields are read from the services when the SDK asks for them, not when init runs.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * Map SDK initialization.
 *
 * The map SDK gets its driver info from [buildMapRouterDriverInfo] each time
 * it asks for it.
 */
object MapInitHelper {

    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    /**
     * Sent as productId on every SugDriverInfo built below.
     */
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    fun init(app: Application) {
        MapSdk.instance().setConfig(
            MapConfig.Builder()
                .context(app)
                .sourceType(SourceType.SourceTypeHonghu)
                .driverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    /**
     * Builds [SugDriverInfo] for the map SDK from [AppInfoService],
     * [DriverInfoService] and [CityInfo].
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo = SugDriverInfo().apply {
        // The driver service is fetched once per build and reused for the four driver fields; city
        // and app values come from their own singletons on each call.
        val driverInfoService = DriverInfoService.instance()
        token = driverInfoService.token()
        driverId = driverInfoService.driverId()
        driverPhoneNum = driverInfoService.phone()
        ticket = driverInfoService.ticket()
        cityName = CityInfo.instance().cityName()
        bizType = AppInfoService.instance().bizType()
        // Fixed at 3000 on every build, unlike the service-backed fields.
        roadDestDist = 3000
        accKey = MAP_ACCESS_KEY
        productId = MAP_PRODUCT_ID
        accessKeyId = AppInfoService.instance().accessKeyId()
        companyId = AppInfoService.instance().companyId()
        appMarketChannel = AppInfoService.instance().appMarketChannel()
        caseId = "1"
        textCursorColor = AppInfoService.instance().textCursorColor()
    }
}
