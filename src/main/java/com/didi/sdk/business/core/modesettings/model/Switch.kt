/*
 * Serializable toggle model; is_open maps to isOpen, which is false unless set.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 设置项开关
 */
open class Switch : Serializable {
    @SerializedName("is_open")
    var isOpen: Boolean = false
}
