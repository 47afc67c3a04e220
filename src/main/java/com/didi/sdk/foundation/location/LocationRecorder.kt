package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.CityInfo

/**
 * Makes the city of the last geo-reverse result the current one.
 */
class LocationRecorder private constructor() {

    fun record(originCityId: String?, cityId: String, cityName: String?, address: String?, district: String?, districtId: String?) {
        CityInfo.getInstance().setCity(cityId, cityName)
    }

    companion object {
        private val instance = LocationRecorder()

        @JvmStatic
        fun getInstance(): LocationRecorder = instance
    }
}
