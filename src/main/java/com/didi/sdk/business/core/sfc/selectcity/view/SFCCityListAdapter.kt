/*
 * Flattens grouped cities into a single RecyclerView row list and binds each row to a header or a
 * city holder. setGroups is the only place rows changes; getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read that same list by position.
 */
package com.didi.sdk.business.core.sfc.selectcity.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityHeaderModel
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityItemModel
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityHeaderViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityItemViewHolder

/** Each city group shows as a header row followed by one row per city. */
class SFCCityListAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Pairs a view type with its model so holder.bind receives both through
     * BaseViewHolder.ItemData.
     */
    private class Row(private val type: Int, private val data: Any?) : BaseViewHolder.ItemData {
        override fun getType() = type
        override fun getData() = data
    }

    private var rows: List<Row> = emptyList()

    fun setGroups(groups: List<SFCDestCityResponse.Group>?) {
        // Example: group A with cities x and y, then group B with null cities, gives four rows:
        // header A, x, y, header B. A null groups list gives no rows.
        rows = groups.orEmpty().flatMap { group ->
            listOf(Row(TYPE_HEADER, CityHeaderModel(group.name))) + group.cities.orEmpty().map { Row(TYPE_CITY, CityItemModel(it)) }
        }
        // The whole list is refreshed because rows are replaced all at once.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = rows[position].getType()

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than TYPE_HEADER gets a city holder. Passing false leaves attaching the
        // item view to RecyclerView.
        return if (viewType == TYPE_HEADER) CityHeaderViewHolder(HhSfcLayoutCityHeaderViewBinding.inflate(inflater, parent, false))
        else CityItemViewHolder(HhSfcLayoutCityItemViewBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(rows[position], position)

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CITY = 1
    }
}
