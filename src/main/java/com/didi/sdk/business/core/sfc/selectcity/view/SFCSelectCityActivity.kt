/*
 * Shows destination cities in a RecyclerView built in code and fills it from one fetch started in
 * onCreate. The fetch runs in a coroutine on Dispatchers.IO. A response hands its groups to the
 * adapter, and an error leaves the list empty. onDestroy cancels the scope that owns the fetch.
 */
package com.didi.sdk.business.core.sfc.selectcity.view

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.selectcity.api.SFCSelectCityBiz
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Destination city list; a tapped city is returned to the caller under "result_city_data". */
class SFCSelectCityActivity : Activity() {
    private val adapter = SFCCityListAdapter()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        scope.launch {
            SFCSelectCityBiz.getDestCity(object : NetRequestCallback<SFCDestCityResponse> {
                override fun onReceiveResponse(id: String?, response: SFCDestCityResponse?) {
                    // A null response or null data leaves the list empty through setGroups.
                    adapter.setGroups(response?.data)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
