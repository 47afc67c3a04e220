package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.api.BusinessAreaCoroutine
import com.didi.sdk.business.core.sfc.home.api.BusinessOrderListCoroutine
import com.didi.sdk.business.core.sfc.home.api.CheckStriveOrderCoroutine
import com.didi.sdk.business.core.sfc.home.api.DestCountyInfoCoroutine
import com.didi.sdk.business.core.sfc.home.api.SfcOrderListCall
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import com.didi.sdk.business.core.sfc.selectcity.view.SFCSelectCityActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 顺风车匹配订单列表: destination county and business area filters over the passenger cards.
 * A tapped card is checked with the server before its travel detail opens.
 */
class MatchOrderListFragment : Fragment() {
    val adapter = MatchOrderListAdapter { onCardClick(it) }
    var filterLayout: SFCFilterLayout? = null
    var countyFilter: SFCFilterLayout? = null
    private var recyclerView: RecyclerView? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val countySelectListener = CountySelectListener(this)
    private val businessAreaSelectListener = BusinessAreaSelectListener(this)
    private val inviteErrorListener = InviteErrorListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        countyFilter = SFCFilterLayout(context).apply {
            setPopularText(getString(R.string.hh_sfc_filter_county))
            popularView.setOnClickListener { this@MatchOrderListFragment.startActivityForResult(Intent(context, SFCSelectCityActivity::class.java), REQUEST_CITY) }
        }
        filterLayout = SFCFilterLayout(context).apply {
            setPopularText(getString(R.string.hh_sfc_filter_business_area))
            onItemClickListener = FilterReceiveClickListener()
            popularView.setOnClickListener { loadBusinessAreas() }
        }
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MatchOrderListFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(countyFilter)
            addView(filterLayout)
            addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        loadOrders()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    @Subscribe
    fun onGoTop(event: GoTopEvent) {
        recyclerView?.scrollToPosition(0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val city = data?.getSerializableExtra("result_city_data") as? Address
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK && city != null) {
            loadCounties(city)
        }
    }

    /** The "any county" pick is not an Address: it clears the county filter. */
    fun handleCountyPick(data: SFCSimpleListDialog.PickItem) {
        if (data.item !is Address) {
            adapter.setParentAddress(null)
            countyFilter?.setPopularText(data.name)
            refreshFilterState()
        }
    }

    fun refreshFilterState() {
        countyFilter?.setPopularSelected(adapter.county != null)
        filterLayout?.setPopularSelected(adapter.businessArea != null)
        loadOrders()
    }

    fun buildFilterParams(filterType: String, content: String?): Map<String, Any?> =
        mapOf("filter_type" to filterType, "content" to content)

    private fun loadCounties(city: Address) {
        DestCountyInfoCoroutine(city.cityId, object : NetCallback<SFCDestCountyResponse> {
            override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
                val anyCounty = getString(R.string.hh_sfc_filter_any_county)
                val items = listOf(SFCSimpleListDialog.PickItem(anyCounty, anyCounty)) +
                    response?.data.orEmpty().map { SFCSimpleListDialog.PickItem(it.name ?: "", it) }
                SFCSimpleListDialog(requireContext(), city.name, items, countySelectListener).show()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }).invokeWithScope(scope)
    }

    private fun loadBusinessAreas() {
        BusinessAreaCoroutine(emptyMap(), object : NetCallback<SFCBusinessAreaResponse> {
            override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
                SFCBusinessAreaDialog(requireContext(), response?.data.orEmpty(), businessAreaSelectListener).show()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }).invokeWithScope(scope)
    }

    private fun loadOrders() {
        val callback = object : NetCallback<SFCOrderResponse> {
            override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
                adapter.setCards(response?.data?.passengerCards)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }
        val area = adapter.businessArea
        if (area != null) {
            BusinessOrderListCoroutine(mapOf("business_area_id" to (area.id ?: "")), callback).invokeWithScope(scope)
        } else {
            val county = adapter.county
            SfcOrderListCall(if (county == null) emptyMap() else mapOf("to_county_id" to (county.id ?: "")), callback).invokeOnScope(scope)
        }
    }

    private fun onCardClick(card: SFCOrderResponse.PassengerCard) {
        scope.launch {
            CheckStriveOrderCoroutine(card.oid ?: "", object : NetCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    PassengerCardCallback(this@MatchOrderListFragment, card).invoke(response?.errno == 0)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    inviteErrorListener.onInviteError()
                }
            }).invoke(this)
        }
    }

    private companion object {
        const val REQUEST_CITY = 1
    }
}
