/*
 * Copies the environment's common params into a new map and adds lat and lng from CityInfo only
 * when withLocation is true, so the source map is never changed.
 */
package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo

object CommonParamsHelper {

    /** The common params of every request, with the driver's position when asked. */
    @JvmStatic
    fun getCommonParams(withLocation: Boolean): Map<String, Any?> {
        val params = HashMap<String, Any?>(BusinessEnv.getInstance().getCommonParams())
        if (withLocation) {
            params["lat"] = CityInfo.getInstance().lat
            params["lng"] = CityInfo.getInstance().lng
        }
        return params
    }
}
