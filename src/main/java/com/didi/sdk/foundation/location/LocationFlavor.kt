/*
 * Resolves the current city id by posting the device fingerprint and the stored city id to an
 * endpoint taken from the city config. Certified accounts with a known coordinate also send
 * latitude and longitude. The network callback checks the reply and picks a city id. It then tells
 * RetryCallback whether to look up again, saves the result through LocationRecorder and reports to
 * the GetCityIdCallback.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils

class LocationFlavor {
    companion object {

        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback, retryCallback: LocationFlavor.RetryCallback, retryCount:Int) {
            // Without a city config the method returns before sending anything, so neither
            // callback is ever invoked.
            val cityConfig = CityInfo.getInstance().cityConfig ?: return
            val apiEntry = cityConfig.entry
            val detail = apiEntry?.detail
            // A missing entry or detail leaves url and host as empty strings, and the request is
            // still built and sent.
            val url = detail?.url ?: ""
            val host = detail?.host ?: ""
            val isNeedCounty = detail?.isNeedCounty ?: false
            val builder = NetRequest.Builder().method(NetRequestType.POST).url(url)
                .setDomain(host)
                .param("ddfp", DeviceInfo.getInstance().ddfp)
                .param("city_id", CityInfo.getInstance().cityId)
            // Coordinates go out only for certified accounts that have a stored coordinate, and
            // is_need_county is only added alongside them.
            if (DriverInfoService.getInstance().getAccount().isCertified) {
                val bestPositioning = CityInfo.getInstance().coordinate
                if (bestPositioning != null) {
                    SdkLogger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度")
                    if (isNeedCounty) {
                        builder.param("is_need_county", 1)
                    }
                    builder.param("lat", bestPositioning.lat)
                    builder.param("lng", bestPositioning.lng)
                } else {
                    SdkLogger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                SdkLogger.getInstance().info("反解城市id，账户未准入 -> 不添加经纬度")
            }
            NetClient.getInstance().send(builder.build(), object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {

                override fun onReceiveResponse(id: String?, result: NGeoReverseResponse?) {
                    handleResponse(id, result)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?)  {
                    callback.onFail()
                }

                private fun handleResponse(id: String?, response: NGeoReverseResponse?) {
                    // A null response or a nonzero errno is reported as a failure, and
                    // onRetryRequestGeo is not called on any failure path.
                    if (response == null || response.errno != 0) {
                        callback.onFail()
                        return
                    }
                    // Takes data.cityId when it is non-empty and otherwise falls back to
                    // response.code. For example, an empty data.cityId with code "5" gives "5".
                    var cityId = if (!StringUtils.isEmpty(response.data?.cityId)) response.data?.cityId
                            ?: "" else response.code ?: ""
                    // An empty id or "0" counts as a failed lookup.
                    if (StringUtils.isEmpty(cityId) || "0" == cityId) {
                        callback.onFail()
                    } else {
                        if(DriverInfoService.getInstance().getRetryLimit() > 0 ) {
                            // When the id differs from the retry city id and retries remain, a
                            // retry is requested. The result is saved then only if no city id is
                            // stored yet. In every other case the result is saved and no retry is
                            // requested.
                            if (cityId != DriverInfoService.getInstance().getRetryCityId() && retryCount > 0){
                                if (StringUtils.isEmpty(CityInfo.getInstance().cityId)){
                                    saveGeoReverseInfo(response, cityId)
                                }
                                retryCallback.onRetryRequestGeo(true)
                            }else{
                                saveGeoReverseInfo(response, cityId)
                                retryCallback.onRetryRequestGeo(false)
                            }
                        }else{
                            saveGeoReverseInfo(response, cityId)
                            retryCallback.onRetryRequestGeo(false)
                        }
                        // onSuccess fires after the retry decision, even when a retry was just
                        // requested.
                        callback.onSuccess(cityId)
                    }
                }
            })
        }


        /**
         * The recorded city name is data.cityName when non-empty, otherwise getCityName().
         */
        private fun saveGeoReverseInfo(result: NGeoReverseResponse, cityId: String) {
            LocationRecorder.getInstance().record(result.getCityId(),
                cityId,
                if (!StringUtils.isEmpty(result.data?.cityName)) result.data?.cityName else result.getCityName(),
                result.address,
                result.district,
                result.data?.districtId)
        }
    }

    /**
     * Told after each accepted city id whether the caller should run the geo lookup again.
     */
    interface RetryCallback  {
        fun onRetryRequestGeo(isRetry: Boolean)
    }

}
