/*
 * Container for state-detection data that Gson reads. A StrongInfo item has a type, a title,
 * content and an optional button with a text and a url.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/**
 * 状态检测结果
 */
class StateDetectBean {

    /**
     * 强拦截项
     */
    class StrongInfo(
        @SerializedName("type") val type: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("button") val button: ButtonInfo?
    ) {
        class ButtonInfo(@SerializedName("text") val text: String?, @SerializedName("url") val url: String?)
    }
}
