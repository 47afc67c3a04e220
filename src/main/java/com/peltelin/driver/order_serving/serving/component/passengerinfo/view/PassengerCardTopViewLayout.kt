/*
 * Builds the top of the passenger card in code. Five child views are created along with the layout
 * and stacked vertically. setPresenter then hands all five to PassengerCardTopPresenter in one
 * call.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * The top of the passenger card: one view for each child presenter.
 */
class PassengerCardTopViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val subPsgView = SubPassengerInfoView(context)
    val recommendPsgView = RecommendPsgView(context)
    val sceneCardView = SceneCardView(context)
    val assistantView = VoiceAssistantView(context)
    val arriveView = ArriveStopoverPointView(context)

    init {
        orientation = VERTICAL
        // Adds the children top to bottom in this order: sub passengers, recommended passenger,
        // scene card, voice assistant, stopover arrival.
        listOf(subPsgView, recommendPsgView, sceneCardView, assistantView, arriveView).forEach { addView(it) }
    }

    fun setPresenter(presenter: PassengerCardTopPresenter) {
        // The presenter takes the views in its own argument order, which differs from the stacking
        // order above; when changing either list, keep them matched by type.
        presenter.setAllPresenterByView(recommendPsgView, sceneCardView, subPsgView, assistantView, arriveView)
    }
}
