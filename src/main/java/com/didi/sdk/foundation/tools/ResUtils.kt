package com.didi.sdk.foundation.tools

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ContextProviderService

object ResUtils {

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(ContextProviderService.getInstance().context, id)
}
