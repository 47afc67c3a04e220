/*
 * Binds one reward recommendation card in the recommend list: bind reads the item's data as a
 * RewardRecommend and fills the title and distance text. It wires the navigation button to report
 * a map destination and the card's trackId to the list listener, and records a click for the
 * card's tags. It then passes the extra info, tags and labels to the inherited fill helpers, one
 * container each.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.business.core.hotmap.utils.RewardTrackUtil
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 奖励推荐列表 卡片viewholder
 */
class RewardRecommendCardViewHolder(itemView: View, private val listener: RecommendListAdapter.OnRecommendListListener?) : BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.reward_recommend_title_tv)
    private val llExtra = itemView.findViewById<LinearLayout>(R.id.reward_recommend_extra_info_ll)
    private val llTags = itemView.findViewById<LinearLayout>(R.id.reward_recommend_tags_ll)
    private val llLabels = itemView.findViewById<LinearLayout>(R.id.reward_recommend_labels_ll)
    private val tvDistanceDesc = itemView.findViewById<KfTextView>(R.id.reward_recommend_distance_desc_tv)
    private val tvNaviBtn = itemView.findViewById<KfTextView>(R.id.reward_recommend_navi_tv)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // A safe cast, so data of another type gives null; the title and distance then show no
        // text and the helpers receive null.
        val card = item.data as? RewardRecommend
        tvTitle.text = card?.title
        tvDistanceDesc.text = card?.distanceDesc

        // The click listener is only installed when the cast succeeded, and it captures this
        // card's coordinates, title, trackId and tags at bind time.
        card?.let {
            tvNaviBtn.setOnClickListener { v ->
                listener?.onItemClick(MapServiceProvider.Destination(it.lat, it.lng, it.title), it.trackId)
                RewardTrackUtil.trackClick(it.tags)
            }
        }

        bindExtra(llExtra, card?.extraInfo)
        bindTags(llTags, card?.tags)
        bindLabels(llLabels, card?.labels)
    }

}
