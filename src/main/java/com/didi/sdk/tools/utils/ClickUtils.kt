package com.didi.sdk.tools.utils

object ClickUtils {
    @JvmStatic
    fun isFastClick() = FastClickUtils.isFastClick()
}
