package com.didi.sdk.business.core.safety.net

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AppService {

    @POST("driver/safety/uploadDeviceMsg")
    fun uploadDeviceReportMsg(@Body body: RequestBody): Call<ApiResult<Void?>?>
}
