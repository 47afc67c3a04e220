/*
 * Internal strategy contract that adds a page whitelist and per-activity hooking to the public
 * strategy's apply.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity

internal interface GreyStyleStrategy : com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy {

    fun setWhitePage(whitePage: List<String>)

    /**
     * 给白名单中的页面使用滤镜。
     */
    fun hookActivity(activity: Activity)
}
