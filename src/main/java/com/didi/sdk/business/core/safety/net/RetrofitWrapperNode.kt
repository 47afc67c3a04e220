package com.didi.sdk.business.core.safety.net

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.foundation.net.NetClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit on the app's one HTTP client, against the driver API host.
 */
class RetrofitWrapperNode private constructor() {

    private val retrofit = Retrofit.Builder()
        .baseUrl(BusinessEnv.getInstance().baseUrl)
        .callFactory { NetClient.getInstance().newCall(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createRabit(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val INSTANCE by lazy { RetrofitWrapperNode() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
