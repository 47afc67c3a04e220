package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * Answer of the geo-reverse request: the city (top level and in data), address and district.
 */
class NGeoReverseResponse : BaseNetResponse() {
    @SerializedName("city_id")
    private val cityId: String? = null
    @SerializedName("city_name")
    private val cityName: String? = null
    val code: String? = null
    val address: String? = null
    val district: String? = null
    val data: Data? = null

    fun getCityId(): String? = cityId

    fun getCityName(): String? = cityName

    class Data(
        @SerializedName("city_id") val cityId: String?,
        @SerializedName("city_name") val cityName: String?,
        @SerializedName("district_id") val districtId: String?
    )
}
