/*
 * Coordinates the top of the passenger card through five child presenters. The children are built
 * from the same Context when this class is constructed, and the getters hand them out. setView
 * links the card layout to this presenter, and setAllPresenterByView gives each child its own
 * view. The page lifecycle methods then pass onCreate and onDestroy to all five children, and
 * onResume to just one.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

class PassengerCardTopPresenter(val mContext: Context) {

    /**
     * Stays null until setView is called; no method here reads it.
     */
    private var mView: PassengerCardTopViewLayout? = null

    /**
     * The children are created eagerly, so each getter returns the same non-null instance before
     * any view or lifecycle call.
     */
    private val mSubPsgInfoPresenter = SubPassengerInfoPresenter(mContext)

    private val mRecommendPsgPresenter = RecommendPsgPresenter(mContext)

    private val mSceneCardPresenter = SceneCardPresenter(mContext)

    private val mVoiceAssistantPresenter = VoiceAssistantPresenter(mContext)

    private val mArriveStopoverPointPresenter = ArriveStopoverPointPresenter(mContext)

    fun getSubPsgPresenter() = mSubPsgInfoPresenter

    fun getRecommendPsgPresenter() = mRecommendPsgPresenter

    fun getSceneCardPresenter() = mSceneCardPresenter

    fun getVoiceAssistantPresenter() = mVoiceAssistantPresenter

    fun getArrivePointPresenter() = mArriveStopoverPointPresenter

    fun setView(view: PassengerCardTopViewLayout) {
        // The layout gets a back reference to this presenter before the presenter stores the
        // layout, so the link runs both ways.
        view.setPresenter(this)
        this.mView = view
    }

    /**
     * 生命周期，监听onCreate
     */
    fun onCreatePage() {
        mSubPsgInfoPresenter.onCreate()
        mRecommendPsgPresenter.onCreate()
        mSceneCardPresenter.onCreate()
        mVoiceAssistantPresenter.onCreate()
        mArriveStopoverPointPresenter.onCreate()
    }

    /**
     * 生命周期，监听onResume
     */
    fun onResumePage() {
        // Only the sub-passenger presenter gets resume; the other four children get no call here.
        mSubPsgInfoPresenter.onResume()

    }

    /**
     * 生命周期，页面销毁
     */
    fun onDestroyPage() {
        // Destroy reaches the same five children in the same order that onCreatePage uses.
        mSubPsgInfoPresenter.onDestroy()
        mRecommendPsgPresenter.onDestroy()
        mSceneCardPresenter.onDestroy()
        mVoiceAssistantPresenter.onDestroy()
        mArriveStopoverPointPresenter.onDestroy()
    }

    /**
     * Each child is bound to the view of its own type; nothing here checks whether this runs
     * before or after onCreatePage.
     */
    fun setAllPresenterByView(
        recommendPsgView: RecommendPsgView,
        sceneCardView: SceneCardView,
        subPsgView: SubPassengerInfoView,
        assistantView: VoiceAssistantView,
        arriveView: ArriveStopoverPointView
    ) {
        mRecommendPsgPresenter.setView(recommendPsgView)
        mSceneCardPresenter.setView(sceneCardView)
        mSubPsgInfoPresenter.setView(subPsgView)
        mVoiceAssistantPresenter.setView(assistantView)
        mArriveStopoverPointPresenter.setView(arriveView)
    }

    companion object {
        const val TAG = "PassengerCardTopPresenter => "
    }
}
