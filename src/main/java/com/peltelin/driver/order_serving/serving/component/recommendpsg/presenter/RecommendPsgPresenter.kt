/*
 * Drives the recommended-passenger view. setView hides the view at once. onCreate requests a
 * recommendation for the cached serving order and shows the view only when data comes back, and a
 * click opens the stored jump URL. onDestroy clears the view link, so late responses touch no
 * view.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import android.view.View
import com.didi.sdk.business.api.ActionRouter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.peltelin.driver.order_serving.serving.component.recommendpsg.appcontext.RecommendPsgRequester
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView
import com.peltelin.driver.order_serving.serving.ordercache.ServingOrderCache

/**
 * Asks for a recommended passenger for the order being served and shows it on the card.
 */
class RecommendPsgPresenter(val mContext: Context) {
    private var mView: IRecommendPsgView? = null
    private var mData: RecommendPsgResponse.Data? = null

    fun setView(view: IRecommendPsgView) {
        mView = view
        view.setPresenter(this)
        view.setViewVisible(View.GONE)
    }

    fun onCreate() {
        // With no cached order no request is made, and the view stays hidden.
        val orderId = ServingOrderCache.getInstance().order?.mOrderId ?: return
        RecommendPsgRequester().recommendPassenger(orderId, object : NetCallback<RecommendPsgResponse> {
            override fun onReceiveResponse(id: String?, response: RecommendPsgResponse?) {
                // A response with no data leaves the view as it is, which is hidden unless an
                // earlier answer showed it.
                val data = response?.data ?: return
                mData = data
                mView?.setRecommendInfo(data)
                mView?.setViewVisible(View.VISIBLE)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }
        })
    }

    /**
     * Opens the recommendation's page.
     */
    fun onRecommendPsgClick() {
        // Before any data arrives, or when there is no URL, a click does nothing.
        val url = mData?.jumpUrl ?: return
        ActionRouter.getInstance().open(mContext, url)
    }

    fun onDestroy() {
        mView?.setPresenter(null)
        mView = null
    }
}
