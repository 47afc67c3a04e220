/*
 * Holds the string keys under which a trip's token, trip id, detail data and order id are passed
 * between screens or components.
 */
package com.didi.sdk.business.core.sfc.pre.constants

/**
 * 拼车出行前页常量Model
 */
class SFCTravelPreConstants {
    companion object {
        const val PARAMS_TOKEN = "params_token" //token
        const val PARAMS_TRAVEL_ID = "params_travel_id" //行程id
        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail" //行程详情
        const val PARAMS_OID = "params_oid" //订单id
    }
}
