/*
 * Gson model of a record push: the order id and record flag are both nullable, are read through
 * getters and are printed by toString.
 */
package com.peltelin.driver.app.third.audiorecorder.push.model

import com.google.gson.annotations.SerializedName

class PushRecordMsg(@SerializedName("oid") private val oid: String?, @SerializedName("record_flag") private val recordFlag: Int?) {
    fun getOrderId() = oid

    fun getRecordFlag() = recordFlag

    override fun toString() = "PushRecordMsg(oid=$oid, recordFlag=$recordFlag)"
}
