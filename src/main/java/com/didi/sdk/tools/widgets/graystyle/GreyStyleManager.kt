/*
 * Greys the app's UI according to a persisted flag. init applies the strategy immediately if the
 * stored flag is already true, then requests a fresh flag whose answer is only saved. A new answer
 * therefore affects later hookActivity calls or a later init, not the current screen. hookActivity
 * does nothing until init has stored the storage.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

/**
 * 灰度模式工具。
 *
 * 能力：
 * - 接入方提供配置是否开启功能。
 * - 接入方提供白名单。
 */
object GreyStyleManager {

    private var mBizStorage: GreyStyleFlagStorage? = null

    /**
     * Created on first use and shared by init and hookActivity.
     */
    private val mStyleStrategy: GreyStyleStrategy by lazy {
        getGreyStyleStrategy()
    }

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }

    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // An empty whitelist aborts before storage is set, so hookActivity stays a no-op
        // afterwards.
        if (whitePage.isEmpty()) {
            return
        }

        mStyleStrategy.setWhitePage(whitePage)
        mBizStorage = bizStorage

        if (bizStorage.getGreyFlag()) {
            mStyleStrategy.apply(app)
        }

        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNoNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(false)
            }

            override fun onNeedApplyGreyStyle() {
                bizStorage.saveGreyFlag(true)
            }
        })
    }

    /**
     * 针对 Activity 受限制实现灰色版本。
     * @param activity 当前正在展示的 Activity。
     */
    @JvmStatic
    fun hookActivity(activity: Activity) {
        if (mBizStorage?.getGreyFlag() == true) {
            mStyleStrategy.hookActivity(activity)
        }
    }
}
