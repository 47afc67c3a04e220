/*
 * Models the county-city order setting read from JSON through Gson field names, nested as
 * settingItems, countyRegion, countyInfo and chooseCountyInfo. An H5 page gets the current
 * selection as JSON from getH5CallbackCountyInfoJson. It hands a new selection back through
 * updateCountyInfoByH5, which replaces chooseCountyInfo in place. The display helpers build their
 * text from that shared selection. getSubmitSelectCountyValues serializes it for the order request
 * only while the region switch is open.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getString
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 县级市订单设置对象
 */
class CountyOrder(@SerializedName("setting_items") val settingItems: SettingItems?) : Serializable {

    class SettingItems(@SerializedName("county_region") val countyRegion: CountyRegion?) : Serializable


    class CountyRegion(@SerializedName("open_button_desc") val openButtonDesc: String?,
                       @SerializedName("open_recommend_icon") val openRecommendIcon: String?,
                       @SerializedName("county_info") val countyInfo: CountyInfo?) : Switch(), Serializable {
        /**
         * Takes the server text as a format string, falling back to a resource string when it is
         * empty, and fills its placeholder with the market county name; for example "开启%s" with
         * county "A" gives "开启A".
         */
        fun getOpenButtonDescResult(): String? {
            val descFormat: String? = if (!StringUtils.isEmpty(openButtonDesc)) {
                openButtonDesc
            } else {
                R.string.hh_modesettings_open_button_desc.getString()
            }
            //市场名称为空时用空字符串填充
            val marketCountyName: String = countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            return descFormat?.let { it.format(marketCountyName) }
        }
    }

    /**
     * Leaves the current selection unchanged when the JSON is null or empty, when it parses to
     * null, or when it carries no chooseCountyInfo; nothing is written when any link from
     * settingItems down to countyInfo is null.
     */
    fun updateCountyInfoByH5(countyInfoJson: String?) {
        //1.获取H5传回的json，为空时不处理
        countyInfoJson?.takeIf { !StringUtils.isEmpty(it) }?.let { json ->
            //2.转成本地的bean对象（CountyH5BridgeInfo）
            val h5BridgeInfo = Gson().fromJson(json, CountyH5BridgeInfo::class.java)
            h5BridgeInfo?.let { h5Info ->
                h5Info.chooseCountyInfo?.let { chooseCountyInfo ->
                    //3.更新本地的countyInfo
                    settingItems?.countyRegion?.countyInfo?.chooseCountyInfo = chooseCountyInfo
                }
            }
        }
    }


    /**
     * 县级市产品线json
     */
    class CountyInfo(@SerializedName("link") val link: String?,
                     @SerializedName("choose_county_desc") var chooseCountyDesc: String?,
                     @SerializedName("choose_county_info") var chooseCountyInfo: ChooseCountyInfo?
    ) : Serializable {
        /**
         * Uses the resource text as the format unless chooseCountyDesc has content; returns an
         * empty string when no named county is selected, otherwise the format filled with the
         * joined names.
         */
        fun getChooseCountyDescResult(): String {
            val chooseDescFormat: String = if (chooseCountyDesc == null||StringUtils.isEmpty(chooseCountyDesc)) {
                R.string.hh_modesettings_selected_county_desc.getString()
            } else {
                chooseCountyDesc
            }?:""
            val chooseCountyStr:String? = chooseCountyInfo?.getSelectValues()
            return if (StringUtils.isEmpty(chooseCountyStr)) {
                ""
            } else {
                chooseDescFormat.format(chooseCountyStr)
            }
        }
    }

    /**
     * 做一层转换为当前页面使用
     */
    fun getH5CallbackCountyInfoJson(): String {
        var h5CallbackObj: String = ""
        // Any exception while building or serializing the wrapper yields an empty string instead
        // of propagating.
        try {
            val h5CallbackInfo: CountyH5BridgeInfo? = CountyH5BridgeInfo(settingItems?.countyRegion?.countyInfo?.chooseCountyInfo)
            val gson = Gson()
            h5CallbackObj = gson.toJson(h5CallbackInfo)
        } catch (e: Exception) {
            h5CallbackObj = ""
        }
        return h5CallbackObj
    }


    /**
     * 订单API需要的数据格式
     */
    fun getSubmitSelectCountyValues(): String = settingItems?.countyRegion?.takeIf {
        it.isOpen && (it.countyInfo?.chooseCountyInfo != null)
    }?.let { countyRegion ->
        try {
            val gson = Gson()
            gson.toJson(countyRegion.countyInfo?.chooseCountyInfo)
        } catch (e: Exception) {
            ""
        }
    } ?: ""

    class ChooseCountyInfo(@SerializedName("market_county_info") val marketCountyInfo: CountyModel?,
                           @SerializedName("county_region_list") val countyRegionList: ArrayList<CountyModel>?) : Serializable {

        /**
         * 当前已经选择的县级市名称，用“、”拼接
         */
        fun getSelectValues(): String? {
            // Entries with empty names are dropped before joining, so [A, "", B] gives "A、B"; a
            // null list gives null.
            return countyRegionList?.filter {
                !StringUtils.isEmpty(it.countyDesc)
            }?.joinToString("、") {
                it.countyDesc.toString()
            }
        }
    }

    class CountyModel(@SerializedName("county_id") val countyId: String?,               //县级市ID
                      @SerializedName("county_desc") val countyDesc: String?            //县级市名称
    ) : Serializable
}
