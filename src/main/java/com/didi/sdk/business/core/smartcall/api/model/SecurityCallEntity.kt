/*
 * Call request fields that Gson reads from the JSON keys oid, phone_id, phone_type and phone; any
 * of them may be null.
 */
package com.didi.sdk.business.core.smartcall.api.model

import com.google.gson.annotations.SerializedName

class SecurityCallEntity(
    @SerializedName("oid") val oid: String?,
    @SerializedName("phone_id") val phoneId: String?,
    @SerializedName("phone_type") val phoneType: Int?,
    @SerializedName("phone") val phone: String?
)
