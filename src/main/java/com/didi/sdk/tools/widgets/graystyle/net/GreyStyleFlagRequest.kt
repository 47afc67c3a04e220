/*
 * Asynchronous source of the grey-mode decision; the implementer answers through one of the two
 * callback methods.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * 接入方提供：请求是否需要开启灰色模式。
 */
interface GreyStyleFlagRequest {

    fun request(callback: Callback)

    interface Callback {
        fun onNeedApplyGreyStyle()

        fun onNoNeedApplyGreyStyle()
    }
}
