/*
 * Groups the Gson models of a dispatch push. Data carries the raw JSON string, ExceptionInfo is
 * the hook info parsed from that string, and PopInfo fills the pop dialog.
 */
package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.google.gson.annotations.SerializedName

/**
 * 派单DMC推送数据
 */
class DispatchDmcData {

    /**
     * The push body; json holds the hook info (ExceptionInfo) as a JSON string.
     */
    class Data(@SerializedName("json") val json: String?)

    class ExceptionInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("button") val button: List<DialogButtonInfo>?
    ) {
        /**
         * Sets a new DialogInfo's title, content and button from this object's fields and returns
         * that DialogInfo.
         */
        fun toDialogInfo() = DialogInfo().also {
            it.title = title
            it.content = content
            it.button = button
        }
    }

    /**
     * 红包弹窗
     */
    class PopInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("button_text") val buttonText: String?
    )
}
