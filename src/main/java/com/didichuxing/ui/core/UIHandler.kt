package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.UIAction

/**
 * Both the listener and clickId are nullable, so implementations must accept null for either.
 */
interface UIHandler {
    interface UIClickListener {
        fun onClick(clickId: String?)
    }
    /**
     * 设置UI的点击事件
     *
     * @param listener
     */
    fun setUIClickListener(listener: UIClickListener?)

    /**
     * 更新UI
     *
     * @param action
     * @param args
     */
    fun updateUI(action: UIAction, vararg args: Any?)
}
