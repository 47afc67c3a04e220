/*
 * Gson model of the privilege list. data holds a list of items, each with a name, tag, description
 * and jump URL. data, the list and each item field may be null.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 爆单时段特权列表
 */
class PrivilegeListResponse(@SerializedName("data") val data: PrivilegeData?) : BaseNetResponse() {

    class PrivilegeData(@SerializedName("list") val list: List<PrivilegeChildItem>?) {

        class PrivilegeChildItem(
            @SerializedName("name") val name: String?,
            @SerializedName("tag") val tag: String?,
            @SerializedName("desc") val desc: String?,
            @SerializedName("jump_url") val jumpUrl: String?
        )
    }
}
