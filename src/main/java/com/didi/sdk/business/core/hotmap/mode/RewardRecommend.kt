/*
 * Gson model of one reward recommendation card. lat and lng are primitive doubles, so a missing
 * coordinate reads 0.0, while the text and list fields may be null.
 */
package com.didi.sdk.business.core.hotmap.mode

import com.google.gson.annotations.SerializedName

/**
 * 奖励推荐卡片，作为列表项时展示自身
 */
class RewardRecommend(
    @SerializedName("title") val title: String?,
    @SerializedName("distance_desc") val distanceDesc: String?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("track_id") val trackId: String?,
    @SerializedName("extra_info") val extraInfo: List<String>?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("labels") val labels: List<String>?
) : KFPanelInfo.IMultiItemType {
    /**
     * Returns itself, so a holder reading data gets this same card.
     */
    override val data: Any?
        get() = this
}
