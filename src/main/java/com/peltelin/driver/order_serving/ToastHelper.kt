/*
 * Shows a short toast through the app context from ContextProviderService, so no Activity is
 * needed.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.ContextProviderService

object ToastHelper {
    @JvmStatic
    fun showToast(text: String?) = com.didi.sdk.util.ToastHelper.showShortInfo(ContextProviderService.getInstance().appContext, text)
}
