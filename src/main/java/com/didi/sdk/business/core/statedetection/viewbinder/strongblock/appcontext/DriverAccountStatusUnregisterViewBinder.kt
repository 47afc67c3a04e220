/*
 * Renders a strong-block state detection item (StateDetectBean.StrongInfo) in a multitype
 * RecyclerView list. Each bind records a show event, fills the title and content, and shows a
 * styled action button only when the item's button has text. Tapping that button opens its url
 * through ActionRouter and records a click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.appcontext

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ActionRouter
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.StateDetectTracker
import com.didi.sdk.business.core.statedetection.appcontext.StrongButtonItemBinding
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusUnregisterViewBinder(private val context: Context):ItemViewBinder<StateDetectBean.StrongInfo,DriverAccountStatusUnregisterViewBinder.ViewHolder>(){
    class ViewHolder(val binding:StrongButtonItemBinding):RecyclerView.ViewHolder(binding.root)
     override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToParent is false because the RecyclerView attaches the item view itself.
         */
        val binding = StrongButtonItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: StateDetectBean.StrongInfo
    ) {
        // This runs on every bind, so scrolling a recycled view back into sight records another
        // show.
        StateDetectTracker.trackShow(1, item.type)
        val binding = holder.binding
        binding.titleView.text = item.title

        binding.contentView.text = item.content

        val buttonInfo:StateDetectBean.StrongInfo.ButtonInfo? = item.button
        // A null button or null text also counts as empty here, so either case hides the button.
        if(!TextUtils.isEmpty(buttonInfo?.text)){
            binding.buttonView.run {
                visibility = View.VISIBLE
                setTextColor(resources.getColor(R.color.white))
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener{
                    // If the url is null, navigation is skipped but the click is still tracked; a
                    // null text is tracked as "".
                    item.button?.url?.let {url ->
                        ActionRouter.getInstance().open(context,url)
                    }
                    StateDetectTracker.trackClick(1,item.type,item.button?.text?:"")


                }
            }
        }else{
            // Holders are recycled, so without hiding the button a reused view would keep the
            // previous item's visible button and click listener.
            binding.buttonView.visibility = View.GONE
        }


    }
}
