package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.CityInfo

/**
 * Keeps the last geo-reverse result and makes its city the current one.
 */
class LocationRecorder private constructor() {
    @Volatile
    var address: String? = null
        private set
    @Volatile
    var district: String? = null
        private set
    @Volatile
    var districtId: String? = null
        private set

    fun record(originCityId: String?, cityId: String, cityName: String?, address: String?, district: String?, districtId: String?) {
        CityInfo.getInstance().setCity(cityId, cityName)
        this.address = address
        this.district = district
        this.districtId = districtId
    }

    companion object {
        private val instance = LocationRecorder()

        @JvmStatic
        fun getInstance(): LocationRecorder = instance
    }
}
