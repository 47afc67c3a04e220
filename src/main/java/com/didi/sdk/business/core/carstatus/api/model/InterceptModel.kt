/*
 * An intercept's type, title and content as mapped from JSON. It is Serializable, and title and
 * content may be null.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InterceptModel(
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?
) : Serializable
