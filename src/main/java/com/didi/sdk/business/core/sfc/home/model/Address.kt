package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    val id: String? = null,
    val name: String? = null,
    @SerializedName("city_id") val cityId: Int = 0,
    val children: List<Address>? = null
) : Serializable
