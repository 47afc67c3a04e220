/*
 * Shows the first stopover point not yet arrived at; a click marks that point arrived in the
 * cached order and then shows the next one.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.ordercache.ServingOrderCache

class ArriveStopoverPointPresenter(val mContext: Context) {
    private var mView: ArriveStopoverPointView? = null

    fun setView(view: ArriveStopoverPointView) {
        mView = view
        view.setPresenter(this)
    }

    fun onCreate() = refresh()

    fun onArriveClick() {
        // If A is arrived and B and C are not, a click marks B and the view then shows C; with no
        // point left, the click only refreshes.
        nextPoint()?.arrived = true
        refresh()
    }

    fun onDestroy() {
        mView?.setPresenter(null)
        mView = null
    }

    private fun nextPoint() = ServingOrderCache.getInstance().order?.mStopoverPoints?.firstOrNull { !it.arrived }

    private fun refresh() {
        mView?.showNextPoint(nextPoint()?.name)
    }
}
