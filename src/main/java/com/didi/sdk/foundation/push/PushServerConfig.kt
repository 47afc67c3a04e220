/*
 * Holds the push server's host as a constant, readable from Java as a static call.
 */
package com.didi.sdk.foundation.push

object PushServerConfig {
    private const val HOST_URL = "https://push.driver.example"

    @JvmStatic
    fun getHostUrl(): String = HOST_URL
}
