/*
 * Gson maps the offset and boom_ranges JSON fields here. Every field is nullable, so a missing
 * field arrives as null, including a range's start or end.
 */
package com.didi.sdk.business.core.assistantwindow.api.appcontext

import com.google.gson.annotations.SerializedName

/**
 * 爆单配置：爆单时段（秒级服务端时间）及提前进入“即将爆单”的秒数
 */
data class OrderBoomConf(
    @SerializedName("offset") val offset: Long?,
    @SerializedName("boom_ranges") val boomRanges: List<BoomRange>?
) {
    data class BoomRange(@SerializedName("start") val start: Long?, @SerializedName("end") val end: Long?)
}
