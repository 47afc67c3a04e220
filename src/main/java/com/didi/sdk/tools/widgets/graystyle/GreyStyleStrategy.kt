/*
 * Contract for strategies that apply a grey filter across an application.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

internal interface GreyStyleStrategy {

    /**
     * 给整个系统界面使用滤镜。
     */
    fun apply(app: Application)
}
