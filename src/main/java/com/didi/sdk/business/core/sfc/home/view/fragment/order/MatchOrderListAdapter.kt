package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse

/** Passenger cards of the match list, with the county and business area the list is filtered by. */
class MatchOrderListAdapter(
    private val onCardClick: (SFCOrderResponse.PassengerCard) -> Unit
) : RecyclerView.Adapter<MatchOrderListAdapter.Holder>() {
    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    var county: Address? = null
        private set
    var businessArea: Address? = null
        private set
    private var cards: List<SFCOrderResponse.PassengerCard> = emptyList()

    fun setParentAddress(address: Address?) {
        county = address
    }

    fun setChildAddress(address: Address?) {
        businessArea = address
    }

    fun setCards(list: List<SFCOrderResponse.PassengerCard>?) {
        cards = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.title.text = card.cardDetail?.title
        holder.itemView.setOnClickListener { onCardClick(card) }
    }
}
