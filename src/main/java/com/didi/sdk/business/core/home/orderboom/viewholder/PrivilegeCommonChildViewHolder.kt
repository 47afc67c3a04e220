/*
 * Shows one privilege child item as a list row with its name, tag and description, where the tag
 * and description get an accent highlight. The multitype adapter inflates each row through
 * onCreateViewHolder and fills it through onBindViewHolder. A tap first reports the item to the
 * caller's callback, then opens its jumpUrl through ActionRouter when one is set.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ActionRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

//通用子级卡片
class PrivilegeCommonChildViewHolder(private val clickCallback: (item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit) : ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {

    companion object {
        /**
         * Resolved once when the companion initializes, so every binder instance shares this
         * color.
         */
        private val HIGHLIGHT_COLOR = ResUtils.getColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Not attached to the parent here, since RecyclerView attaches rows itself.
        val binding = HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater, parent, false)
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) {
        holder.binding.run {
            title.text = item.name
            tag.text = StringUtils.highlightText(item.tag, 24, HIGHLIGHT_COLOR, true)
            desc.text = StringUtils.highlightText(item.desc, 24, HIGHLIGHT_COLOR, true)
            // Set on every bind, so a recycled row always reports the item it currently shows.
            root.setOnClickListener{
                onItemClick(item, holder)
            }
        }
    }

    private fun onItemClick(item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, holder: ViewHolder) {
        // Runs even when the item has no jump URL.
        clickCallback(item)
        if (!StringUtils.isEmpty(item.jumpUrl)) {
            ActionRouter.getInstance().open(holder.itemView.context, item.jumpUrl ?: "")
        }
    }

    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding) : RecyclerView.ViewHolder(binding.root)
}
