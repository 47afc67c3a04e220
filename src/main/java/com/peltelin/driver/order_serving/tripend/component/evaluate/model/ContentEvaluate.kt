/*
 * One satisfaction choice as the server sends it, mapped from its JSON keys. It is Serializable so
 * an evaluation dialog can receive it through its arguments Bundle.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentEvaluate(
    @SerializedName("state") val stateEvaluate: Int,
    @SerializedName("is_chosen") val isChosen: Int,
    @SerializedName("icon_text") val iconText: String?,
    @SerializedName("explain_text") val explainText: String?,
    @SerializedName("icon_unchose_url") val iconUnchoseUrl: String?
) : Serializable
