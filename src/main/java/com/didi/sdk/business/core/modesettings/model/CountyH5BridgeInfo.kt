package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 与H5互传的县级市选择
 */
class CountyH5BridgeInfo(@SerializedName("choose_county_info") val chooseCountyInfo: CountyOrder.ChooseCountyInfo?) : Serializable
