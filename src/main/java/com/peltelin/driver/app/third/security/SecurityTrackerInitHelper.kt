/*
 * Starts SecurityTracker with the driver's context on each login, and also at once if a driver is
 * already logged in when init runs.
 */
package com.peltelin.driver.app.third.security

import android.app.Application
import com.didi.sdk.business.api.DriverInfoService
import com.didichuxing.tracklib.AppSource
import com.didichuxing.tracklib.Country
import com.didichuxing.tracklib.GPSCoordinate
import com.didichuxing.tracklib.ITrackerContext
import com.didichuxing.tracklib.SecurityTracker
import java.util.Locale

object SecurityTrackerInitHelper {

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener { isLogin ->
            if (isLogin) SecurityTracker.init(app, DriverTrackerContext)
        }
        if (DriverInfoService.getInstance().isLogin) SecurityTracker.init(app, DriverTrackerContext)
    }

    /**
     * 登录司机的信息；pid 为业务线，259 为顺风车
     */
    private object DriverTrackerContext : ITrackerContext {
        override fun getToken(): String? = DriverInfoService.getInstance().token()
        override fun getDriverId(): String? = DriverInfoService.getInstance().driverId()
        /**
         * The pid string is parsed as an int; a null or non-numeric pid, such as "abc", gives -1.
         */
        override fun getBizType() = DriverInfoService.getInstance().pid?.toIntOrNull() ?: -1
        override fun getDataSourceType() = 0
        override fun getCountry() = Country(Locale.getDefault().country)
        /**
         * Locale country "CN" picks the gcj02 coordinate system; any other country picks wgs84.
         */
        override fun getGPSCoordinate() = GPSCoordinate(if (Locale.getDefault().country == "CN") "gcj02" else "wgs84")
        /**
         * Reads bizType above, so a pid of "259" selects the first app source, and everything
         * else, including -1, selects the second.
         */
        override fun getAppSource() = if (bizType == 259) AppSource.DIDI_HITCHHIKING else AppSource.DIDI_DRIVER
    }
}
