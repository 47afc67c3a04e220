package com.didi.sdk.business.core.safety.collect.model

import com.didi.sdk.business.core.safety.collect.model.type.UserType
import com.google.gson.annotations.SerializedName

/**
 * 设备信息上报内容
 */
data class ReportMsg(
    @SerializedName("back_params") val backParams: String,
    @SerializedName("user_type") @UserType val userType: Int,
    @SerializedName("uid") val uid: String?,
    @SerializedName("wifi_toggle_status") val wifiToggleStatus: Int,
    @SerializedName("locate_toggle_status") val locateToggleStatus: Int,
    @SerializedName("bluetooth_toggle_status") val bluetoothToggleStatus: Int,
    @SerializedName("locate_perms_grant_status") val locatePermsGrantStatus: Int,
    @SerializedName("wifi_list") val wifiList: List<Device>,
    @SerializedName("bluetooth_list") val bluetoothList: List<Device>
) {
    data class Device(
        @SerializedName("name") val name: String?,
        @SerializedName("mac") val mac: String?,
        @SerializedName("level") val level: Int? = null,
        @SerializedName("bond_state") val bondState: Int? = null
    )
}
