/*
 * Decides, per request URL, which privacy-sensitive headers and query params to strip and which
 * device or location values to add, based on a JSON rule set pushed through a remote toggle. The
 * toggle subscription fills a shared map whose keys are URL patterns and whose values are rule
 * objects. Each query method turns the URL into candidate patterns and checks them against those
 * keys. The remove and add queries also deserialise the matched rule with Gson and read one of its
 * lists. Until an enabled toggle delivers a config, the map is null and every query answers false
 * or an empty map.
 */
package com.peltelin.driver.app.third.net

import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didichuxing.apollo.sdk.ApolloExperiment
import com.google.gson.Gson

class NetPrivacyParamStrategyImpl : INetPrivacyParamStrategy {

    /**
     * Pattern-to-rule map parsed from the toggle. It is replaced only when an enabled toggle's
     * config parses, so a disabled toggle or bad JSON leaves the previous rules in force.
     */
    private var mConfigParams: Map<String, Any>? = null

    companion object{
        const val DRIVER_REQUEST_PARAMS_CONTROL = "hhdriver_request_params_control"
        const val DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG = "config"
        const val AUTHORITY_PATH_MATCH_ALL = "*"
    }

    init {
        // Load the request-params config from the remote toggle
        ToggleService.getInstance().subscribe(DRIVER_REQUEST_PARAMS_CONTROL) { toggle->
            loadConfig(toggle)
        }
    }

    /**
     * A missing config entry falls back to "{}", which parses to an empty map, so no URL matches.
     */
    private fun loadConfig(toggle: ApolloExperiment?) {
        if (toggle != null && toggle.isEnable) {
            var config = toggle.getConfigMap()
                ?.getString(DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG,"{}")
            try {
                mConfigParams = JSON.parseObject(config?:"")
            } catch (e: Exception) {
                // IGNORE
            }
        }
    }

    /**
     * True when any config key equals one of the URL's candidate patterns, so a "*" key makes this
     * true for every URL.
     */
    override fun hasPrivacyParamConfig(url: String): Boolean {
        var matchUrl = ""
        mConfigParams?.apply {
            for (k in this.keys) {
                val uri = Uri.parse(url)
                if (matchUri(k, uri)) {
                    matchUrl = k
                    break
                }
            }
        }
        return matchUrl.isNotEmpty()
    }

    /**
     * Applies the same key test as hasPrivacyParamConfig; header and param rules are not told
     * apart at this stage.
     */
    override fun hasPrivacyHeaderConfig(url: String): Boolean {
        var matchUrl = ""
        mConfigParams?.apply {
            for (k in this.keys) {
                val uri = Uri.parse(url)
                if (matchUri(k, uri)) {
                    matchUrl = k
                    break
                }
            }
        }
        return matchUrl.isNotEmpty()
    }

    /**
     * Looks for an exact, case-sensitive match of headerKey in the rule's data.headers list; a
     * rule without that list yields false.
     */
    override fun shouldRemovePrivacyHeader(headerKey: String, url: String): Boolean {
        val conf = getParamConfig(url)

        var res = ""
        if(!TextUtils.isEmpty(conf)){
            val privacyParamHandled = Gson().fromJson<PrivacyParamHandled>(conf, PrivacyParamHandled::class.java)
            privacyParamHandled?.data?.headers?.apply {
                for (item in this) {
                    if (item == headerKey) {
                        res = item
                        break
                    }
                }
            }
        }

        return res.isNotEmpty()
    }

    /**
     * Param counterpart of shouldRemovePrivacyHeader, checking data.params instead of
     * data.headers.
     */
    override fun shouldRemovePrivacyParam(paramKey: String, url: String): Boolean {
        var conf = getParamConfig(url)

        var res = ""
        if(!TextUtils.isEmpty(conf)){
            val privacyParamHandled = Gson().fromJson<PrivacyParamHandled>(conf, PrivacyParamHandled::class.java)
            privacyParamHandled?.data?.params?.apply {
                for (item in this) {
                    if (item == paramKey) {
                        res = item
                        break
                    }
                }
            }
        }

        return res.isNotEmpty()
    }

    /**
     * Header names listed under addData.headers are turned into live values by getResolvedParams.
     */
    override fun getAddHeaderParam(url: String): Map<String, Any> {
        var conf = getParamConfig(url)

        if(!TextUtils.isEmpty(conf)){
            val privacyParamHandled = Gson().fromJson<PrivacyParamHandled>(conf, PrivacyParamHandled::class.java)
            return getResolvedParams(privacyParamHandled?.addData?.headers)
        }
        return hashMapOf()
    }

    override fun getAddPrivacyParam(url: String): Map<String, Any> {
        var conf = getParamConfig(url)

        if(!TextUtils.isEmpty(conf)){
            val privacyParamHandled = Gson().fromJson<PrivacyParamHandled>(conf, PrivacyParamHandled::class.java)
            return getResolvedParams(privacyParamHandled?.addData?.params)
        }
        return hashMapOf()
    }

    private fun getParamConfig(url: String): String {

        var item: JSONObject? = null
        mConfigParams?.apply {
            val uri = Uri.parse(url)
            var matchUrl = ""
            for (mUrl in getMatchUri(uri)) {
                keys.forEach { k ->
                    if (mUrl == k) {
                        matchUrl = k
                    }
                }
                if (matchUrl.isNotEmpty()) {
                    break
                }
            }
            var mitem = get(matchUrl)
            if (mitem is JSONObject) {
                item = mitem
            }
        }
        // When no pattern matched or the value is not a JSON object, item is null and toString
        // yields "null". That string passes the isEmpty checks, but Gson parses it to null, so
        // callers end with false or an empty map.
        return item.toString()
    }

    /**
     * Maps each requested name to a current device or city value. Example: [imei, foo, city_id]
     * gives a map with only the keys imei and city_id.
     */
    private fun getResolvedParams(headers: List<String>?): Map<String, Any> {
        val params = hashMapOf<String, Any>()
        if (headers.isNullOrEmpty()) {
            return params
        }
        for (header in headers) {
            // A missing IMEI becomes an empty string, so the imei key is still added.
            val res = when (header) {
                "imei" -> DeviceInfo.getInstance().imei ?: ""
                "lng" -> CityInfo.getInstance().lng
                "lat" -> CityInfo.getInstance().lat
                "city_id" -> CityInfo.getInstance().cityId
                else -> null
            }
            // Drops unknown names and any location value that comes back null.
            if (res != null) {
                params[header] = res
            }
        }
        return params
    }

    private fun matchUri(key: String, uri: Uri): Boolean = getMatchUri(uri).contains(key)

    /**
     * Order matters: getParamConfig takes the first candidate that is a config key, so more
     * specific forms must come before broader ones.
     */
    private fun getMatchUri(uri: Uri): ArrayList<String> {
        var matchUri = arrayListOf<String>()
        matchUri.add("${uri.authority}${uri.path}")  // authority + path
        matchUri.add(uri.path)  // path
        matchUri.add(uri.authority)  // authority
        // A "*" key applies to any URL that no more specific key matches.
        matchUri.add(AUTHORITY_PATH_MATCH_ALL)  // match all
        return matchUri
    }
}
