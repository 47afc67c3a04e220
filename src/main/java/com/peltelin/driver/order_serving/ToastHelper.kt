package com.peltelin.driver.order_serving

import android.widget.Toast
import com.didi.sdk.business.api.ContextProviderService

object ToastHelper {
    @JvmStatic
    fun showToast(text: String?) {
        Toast.makeText(ContextProviderService.getInstance().appContext, text, Toast.LENGTH_SHORT).show()
    }
}
