/*
 * Shows a selectable city row. Tapping it returns the row's address to the hosting activity with
 * RESULT_OK and closes that activity.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityItemModel

class CityItemViewHolder(private val binding: HhSfcLayoutCityItemViewBinding) : BaseViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        val data = itemData?.getData() as? CityItemModel
        binding.title.text = data?.address?.name

        // The listener is replaced on every bind, so a recycled holder reports the data of its
        // latest position.
        binding.root.setOnClickListener {
            onItemClick(this, data, it)
        }
    }

    // Returns the selected city's address to the hosting activity and closes it
    private fun onItemClick(holder: CityItemViewHolder, data: CityItemModel?, root: View) {
        // If the view's context is not an Activity, the tap does nothing.
        val activity = binding.root.context as? Activity
        if (activity != null) {
            val intent = Intent()
            intent.putExtra("result_city_data", data?.address)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
