/*
 * Shows the cached order's scene text once, in onCreate; onDestroy drops the view reference.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.ordercache.ServingOrderCache

class SceneCardPresenter(val mContext: Context) {
    private var mView: SceneCardView? = null

    fun setView(view: SceneCardView) {
        mView = view
    }

    fun onCreate() {
        // With no order this passes null, which the view treats as nothing to show.
        mView?.showScene(ServingOrderCache.getInstance().order?.mSceneText)
    }

    fun onDestroy() {
        mView = null
    }
}
