/*
 * Broadcasts within this app: intents that are sent are pinned to its package, and receivers are
 * registered as not exported where the API allows it.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.didi.sdk.business.api.ContextProviderService

/**
 * Broadcasts inside this app only.
 */
object BroadcastHelper {
    private val context: Context get() = ContextProviderService.getInstance().appContext

    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Intent) {
        // fill receives the intent already pinned to this package. Whatever fill returns is what
        // gets sent, so it must return that same intent.
        context.sendBroadcast(fill(Intent(action).setPackage(context.packageName)))
    }

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        // RECEIVER_NOT_EXPORTED exists from API 33; older releases use the overload that takes no
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        // Android throws IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(receiver)
    }
}
