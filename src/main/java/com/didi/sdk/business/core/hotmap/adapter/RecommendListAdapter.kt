/*
 * An adapter that shows every item with one card holder type and passes the optional listener to
 * each holder for clicks.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/**
 * 奖励推荐列表
 */
class RecommendListAdapter(private val listener: OnRecommendListListener?) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Assigning a new list redraws the whole list through notifyDataSetChanged. Changes made to
     * the old list in place are not noticed.
     */
    var items: List<KFPanelInfo.IMultiItemType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * viewType is ignored, so RewardRecommendCardViewHolder binds every item, whatever its class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = RewardRecommendCardViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.hh_hotmap_reward_recommend_card, parent, false), listener)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    interface OnRecommendListListener {
        fun onItemClick(destination: MapServiceProvider.Destination, trackId: String?)
    }
}
