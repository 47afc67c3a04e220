/*
 * Shows the cached order's sub passengers in onCreate and again on every onResume; onDestroy drops
 * the view, so later calls draw nothing.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.ordercache.ServingOrderCache

class SubPassengerInfoPresenter(val mContext: Context) {
    private var mView: SubPassengerInfoView? = null

    fun setView(view: SubPassengerInfoView) {
        mView = view
    }

    fun onCreate() = refresh()

    /**
     * Passengers may join or leave while the page is away, so each resume redraws them.
     */
    fun onResume() = refresh()

    fun onDestroy() {
        mView = null
    }

    private fun refresh() {
        // When there is no order or no list, this passes null, and the view then hides.
        mView?.showSubPassengers(ServingOrderCache.getInstance().order?.mSubPassengers)
    }
}
