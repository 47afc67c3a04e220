/*
 * Shows a section header row whose title comes from a CityHeaderModel payload.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityHeaderModel

class CityHeaderViewHolder(private val binding: HhSfcLayoutCityHeaderViewBinding) : BaseViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        // A null item or a payload of another type leaves data null, which clears the title
        // instead of throwing.
        val data = itemData?.getData() as? CityHeaderModel
        binding.title.text = data?.name
    }
}
