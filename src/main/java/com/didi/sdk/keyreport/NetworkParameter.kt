/*
 * Every call on the proxy is asynchronous and returns nothing. NetClient's answer reaches the
 * caller's callback either as the decoded object or as an IOException. The IOException case covers
 * bad JSON, a nonzero errno and transport errors alike.
 */
package com.didi.sdk.keyreport

import android.content.Context
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

/**
 * 上报相关服务的网络参数。服务接口的每个方法 POST 到 baseUrl 下以方法名为路径的接口：
 * 第一个参数是请求参数（Map 或请求对象），最后一个参数是回调，应答按回调的类型解析。
 */
object NetworkParameter {
    private val gson = Gson()

    @JvmStatic
    fun <T> getRpcService(context: Context, service: Class<T>, baseUrl: String): T =
        service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            val callBack = args.last() as RpcService.Callback<Any?>
            // For a callback declared as Callback<ExpPostCommentEntry>, this yields
            // ExpPostCommentEntry, so the last parameter must be declared with a type argument.
            val type = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            // Request objects round-trip through JSON into a Map: ExpGreatRequest("42") becomes
            // {commentId=42}. Gson reads JSON numbers back as Double, so 3 arrives as 3.0.
            val params = args[0] as? Map<*, *> ?: gson.fromJson(gson.toJson(args[0]), Map::class.java)
            @Suppress("UNCHECKED_CAST")
            val request = NetRequest.Builder().url(baseUrl).path(method.name).params(params as Map<String, *>).build()
            NetClient.getInstance().send(request, object : NetRequestCallback<JsonElement> {
                override fun onReceiveResponse(id: String?, response: JsonElement) {
                    val result: Any? = try {
                        gson.fromJson<Any?>(response, type)
                    } catch (e: RuntimeException) {
                        // Gson reports bad JSON with RuntimeException subclasses. Wrapping them
                        // means the callback only ever sees IOException, and return skips the
                        // success path.
                        return callBack.onFailure(IOException(e))
                    }
                    // Only BaseNetResponse results are checked: errno 0 succeeds, and any other
                    // value fails with errmsg. Results of other types always succeed.
                    if (result is BaseNetResponse && result.errno != 0) {
                        callBack.onFailure(IOException(result.errmsg))
                    } else {
                        callBack.onSuccess(result)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    callBack.onFailure(IOException(response.errmsg))
                }
            })
            // The proxy's return value is ignored for these Unit methods; results arrive only
            // through the callback.
            null
        })

    @JvmStatic
    fun <T> getCommentService(context: Context, service: Class<T>, baseUrl: String): T =
        getRpcService(context, service, baseUrl)

    @JvmStatic
    fun <T> getCarCircleService(context: Context, service: Class<T>, baseUrl: String): T =
        getRpcService(context, service, baseUrl)
}
