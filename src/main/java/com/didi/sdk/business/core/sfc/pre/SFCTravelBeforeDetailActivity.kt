package com.didi.sdk.business.core.sfc.pre

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import com.didi.sdk.business.api.ActionRouter
import com.didi.sdk.business.core.sfc.pre.api.SFCTravelBeforeDetailBiz
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** 行程前详情页: shows the card title, opens the card url on tap and loads the travel detail; a failed load is toasted. */
class SFCTravelBeforeDetailActivity : Activity() {
    companion object {
        private const val PARAMS_TITLE = "params_title"
        private const val PARAMS_URL = "params_url"

        @JvmField
        val launcher = Launcher()
    }

    class Launcher {
        fun launch(activity: Activity?, travelId: String, title: String?, url: String?) {
            activity?.startActivity(
                Intent(activity, SFCTravelBeforeDetailActivity::class.java)
                    .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID, travelId)
                    .putExtra(PARAMS_TITLE, title)
                    .putExtra(PARAMS_URL, url)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(PARAMS_URL)
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = intent.getStringExtra(PARAMS_TITLE)
            setOnClickListener { if (!url.isNullOrEmpty()) ActionRouter.getInstance().open(this@SFCTravelBeforeDetailActivity, url) }
        })
        SFCTravelBeforeDetailBiz().doGetTravelBeforeDetailInfo(
            intent.getStringExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID),
            intent.getStringExtra(SFCTravelPreConstants.PARAMS_OID),
            object : NetRequestCallback<SFCTravelDetailResponse> {
                override fun onReceiveResponse(id: String?, response: SFCTravelDetailResponse?) {
                    if (response?.errno != 0) showError(response)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = showError(response)
            })
    }

    private fun showError(response: BaseNetResponse?) {
        if (!response?.errmsg.isNullOrEmpty()) {
            Toast.makeText(this, response?.errmsg, Toast.LENGTH_SHORT).show()
        }
    }
}
