/*
 * The recommended-passenger view contract: setViewVisible takes a View visibility constant, and
 * setPresenter(null) detaches the presenter.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

interface IRecommendPsgView {
    val view: View
    fun setViewVisible(visibleValue: Int)
    fun setPresenter(presenter: RecommendPsgPresenter?)
    fun setRecommendInfo(info: RecommendPsgResponse.Data)
}
