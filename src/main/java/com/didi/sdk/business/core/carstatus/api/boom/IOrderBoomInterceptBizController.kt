/*
 * Declares a controller contract for an intercept dialog: callers hand in a nullable button
 * listener and can query the intercepted state. A shared constant names a Bundle key for calendar
 * reminder info.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {

    /**
     * 代理拦截弹窗的按钮回调
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    fun isIntercepted(): Boolean


    interface OnDialogListener {

        /**
         * Receives an integer button type and a non-null Bundle.
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object {
        /**
         * 日历提醒信息对应的Bundle key
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }


}
