package com.didi.sdk.business.core.safety.collect.model

import com.google.gson.annotations.SerializedName

/**
 * 安全采集指令，backParams 原样透传回上报
 */
class CollectCmdMsg(@SerializedName("back_params") val backParams: String?)
