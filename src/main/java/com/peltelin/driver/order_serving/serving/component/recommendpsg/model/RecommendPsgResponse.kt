/*
 * Gson model of the recommended-passenger answer. Its optional data holds an icon, content and
 * button styles that share one StyleInfo shape, a duration, a vibrate value and a jump URL.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

class RecommendPsgResponse(@SerializedName("data") val data: Data?) : BaseNetResponse() {

    class Data(
        @SerializedName("icon_url") val iconUrl: String?,
        @SerializedName("content_style") val contentStyle: StyleInfo?,
        @SerializedName("button_style") val buttonStyle: StyleInfo?,
        @SerializedName("duration") val duration: Int,
        @SerializedName("vibrate") val vibrate: Int,
        @SerializedName("jump_url") val jumpUrl: String?
    )

    /**
     * Text and colors arrive as strings, and the background has a start color and an end color.
     */
    class StyleInfo(
        @SerializedName("text") val text: String?,
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("bg_start_color") val bgStartColor: String?,
        @SerializedName("bg_end_color") val bgEndColor: String?
    )
}
