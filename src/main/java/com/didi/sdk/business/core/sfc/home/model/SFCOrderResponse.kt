package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

class SFCOrderResponse(val data: Data? = null) : BaseNetResponse() {
    class Data(@SerializedName("passenger_cards") val passengerCards: List<PassengerCard>? = null)

    class PassengerCard(
        val oid: String? = null,
        val url: String? = null,
        @SerializedName("card_detail") val cardDetail: CardDetail? = null
    )

    class CardDetail(val title: String? = null)
}
