/*
 * Builds and sends POST requests for a trip before it starts. The requests fetch the trip's
 * detail, fetch the detail for an invite split, start the trip, query the route's latest status
 * and change the route plan. Each method builds a NetRequest from a BusinessEnv host, a fixed path
 * and the caller's identifiers. Some also add location and city values read from CityInfo at call
 * time. The request and the caller's callback go to NetClient, and execute's result is returned.
 * The class keeps no state between calls, so the methods need no set order, and each callback is
 * typed to the response model of its endpoint.
 */
package com.didi.sdk.business.core.sfc.pre.api

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.core.sfc.pre.model.SFCBeginTravelResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCChangeRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCTravelDetailResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 汽车行程前业务model
 */
class SFCTravelBeforeDetailBiz {

    /**
     * 获取行程前详情
     */
    fun doGetTravelBeforeDetailInfo(
        travelId: String?,
        oid: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        // Targets the API host, and travelId and oid go to param as given, so a null id is passed
        // along to the builder without any check here.
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.instance.getApiHost())
            .path("dGetTravelDetail")
            .httpMethod(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .param(
                "travel_id",
                travelId
            )
            .param("oid", oid)
            .build()
        // Passes the request and the nullable callback to the shared client and returns its result
        // to the caller unchanged.
        return NetClient.instance.execute(
            request,
            callback
        )
    }

    /**
     * 获取邀请人拆单时的行程详情
     */
    fun doGetInviteDetailInfo(
        travelId: String?,
        oid: String?,
        orderToken: String?,
        callback: NetRequestCallback<SFCTravelDetailResponse>?
    ): Any? {
        // Unlike the other calls, this one targets the invite host and sends orderToken as
        // recall_ticket along with the current lat, lng and city id.
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.instance.getInviteHost())
            .path("dInviteDetail")
            .httpMethod(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .param(
                "travel_id",
                travelId
            )
            .param("oid", oid)
            .param(
                "recall_ticket",
                orderToken
            )
            .param(
                "lat",
                CityInfo.instance.getLat()
            )
            .param(
                "lng",
                CityInfo.instance.getLng()
            )
            .param(
                "city_id",
                CityInfo.instance.getCityId()
            )
            .build()
        // The shared client runs the request in the same way as the other calls.
        return NetClient.instance.execute(
            request,
            callback
        )
    }

    /**
     * 开始行程接口
     */
    fun doBeginTravel(
        travelId: String?,
        confirmTravelFlag: Int,
        callback: NetRequestCallback<SFCBeginTravelResponse>?
    ): Any? {
        // mic_status is 1 when AudioRecorder reports the mic on and 0 otherwise, and
        // confirmTravelFlag is sent unchanged; location and city are read when the request is
        // built.
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.instance.getApiHost())
            .path("dBeginTravel")
            .httpMethod(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .param(
                "travel_id",
                travelId
            )
            .param(
                "mic_status",
                if (AudioRecorder.instance.getMicOn()) 1 else 0
            )
            .param("confirm_travel", confirmTravelFlag)
            .param(
                "lat",
                CityInfo.instance.getLat()
            )
            .param(
                "lng",
                CityInfo.instance.getLng()
            )
            .param(
                "city_id",
                CityInfo.instance.getCityId()
            )
            .build()
        // The caller's callback receives the SFCBeginTravelResponse result.
        return NetClient.instance.execute(
            request,
            callback
        )
    }

    /**
     * 行程前-查询行程路劲最新状态
     */
    fun doQueryRoute(
        travelId: String?,
        callback: NetRequestCallback<SFCQueryRouteResponse>?
    ): Any? {
        // Sends the current lat and lng but no oid or city id, unlike the start call.
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.instance.getApiHost())
            .path("dQueryRoute")
            .httpMethod(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .param(
                "travel_id",
                travelId
            )
            .param(
                "lat",
                CityInfo.instance.getLat()
            )
            .param(
                "lng",
                CityInfo.instance.getLng()
            )
            .build()
        // The result goes back through the same client call as the other requests.
        return NetClient.instance.execute(
            request,
            callback
        )
    }

    /**
     * 更改行程路线规划
     */
    fun doChangeRoute(
        travelId: String?,
        oid: String?,
        chType: String?,
        callback: NetRequestCallback<SFCChangeRouteResponse>?
    ): Any? {
        // chType is forwarded as ch_type with no check on its value.
        val request = NetRequest.Builder()
            .baseUrl(BusinessEnv.instance.getApiHost())
            .path("dChangeRoutePlanning")
            .httpMethod(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .param(
                "travel_id",
                travelId
            )
            .param("oid", oid)
            .param("ch_type", chType)
            .build()
        // The callback is typed to SFCChangeRouteResponse.
        return NetClient.instance.execute(
            request,
            callback
        )
    }
}
