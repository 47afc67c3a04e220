/*
 * Sends a device report to the server. The ReportMsg is turned into JSON with Gson, Base64-encoded
 * without line breaks, and sent as the single "param" field of a JSON object through the Retrofit
 * service. The call runs asynchronously. Its outcome is only logged under the SafetyCollect tag,
 * and nothing is returned to the caller or retried.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * desc:   设备信息上报
 */
object UploadDeviceMsgManager {

    /**
     * The service is created once, when the object is first used, and every upload shares it.
     */
    private val mApiService = RetrofitWrapperNode.getInstance().createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val msgJson = Gson().toJson(reportMsg)
        val msgStrBase64 = Base64.encodeToString(msgJson.toByteArray(), Base64.NO_WRAP)
        val map = mapOf("param" to (msgStrBase64 ?: ""))
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(map, object : TypeToken<Map<String, String>>() {}.type)
        )
        mApiService.uploadDeviceReportMsg(requestBody).enqueue(object : Callback<ApiResult<Void?>?> {
            override fun onResponse(call: Call<ApiResult<Void?>?>, response: Response<ApiResult<Void?>?>) {
                // Only an errno of 0 counts as success. A null body, such as from an HTTP error,
                // compares as not 0, so it is logged as a failure.
                if (response.body()?.errno == 0) {
                    SdkLogger.getInstance().info(
                        "SafetyCollect",
                        "$tag, upload success"
                    )
                } else {
                    SdkLogger.getInstance().info(
                        "SafetyCollect",
                        tag + ", upload fail, errno=" + response.body()?.errno + ", errmsg=" + response.body()?.errmsg
                    )
                }
            }

            // Transport failures end here, and only the exception message is logged.
            override fun onFailure(call: Call<ApiResult<Void?>?>, t: Throwable) {
                SdkLogger.getInstance().info(
                    "SafetyCollect",
                    "$tag, upload fail, ${t.message}"
                )
            }
        })
    }
}
