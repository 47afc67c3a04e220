/*
 * Serializable Gson model of a serving order: id, status, destination, record info, scene text,
 * sub passengers and stopover points. It also has a status check and a getter for the record flag.
 */
package com.peltelin.driver.order_serving.serving.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NOrderInfo : Serializable {
    @SerializedName("oid") var mOrderId: String = ""
    @SerializedName("status") var mStatus: Int = 0
    @SerializedName("to_lat") var mToLat: Double = 0.0
    @SerializedName("to_lng") var mToLng: Double = 0.0
    /**
     * Defaults to a RecordInfo whose flag is null, so a missing field and a null flag both make
     * getRecordState return null.
     */
    @SerializedName("record_info") var mRecordInfo: RecordInfo? = RecordInfo(null)
    @SerializedName("scene_text") var mSceneText: String? = null
    @SerializedName("sub_passengers") var mSubPassengers: List<SubPassenger>? = null
    @SerializedName("stopover_points") var mStopoverPoints: List<StopoverPoint>? = null

    /**
     * Only an order on its way to the destination is monitored.
     */
    fun isMonitorable() = mStatus == STATUS_SERVING

    fun getRecordState() = mRecordInfo?.flag

    class RecordInfo(@SerializedName("flag") var flag: Int?) : Serializable

    class SubPassenger(@SerializedName("name") val name: String?, @SerializedName("count") val count: Int) : Serializable

    class StopoverPoint(@SerializedName("name") val name: String?, @SerializedName("arrived") var arrived: Boolean) : Serializable

    companion object {
        /**
         * Status 4 is the only status for which isMonitorable returns true.
         */
        const val STATUS_SERVING = 4
    }
}
