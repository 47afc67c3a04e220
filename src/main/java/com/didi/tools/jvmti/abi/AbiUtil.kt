/*
 * Decides whether a feature may run here: it reads the device ABIs, checks the SDK range and ABI,
 * then checks the remote switch and block list.
 */
package com.didi.tools.jvmti.abi

import android.content.Context
import com.didi.tools.jvmti.config.remote.RemoteConfig
import com.didichuxing.security.safecollector.DeviceInfoCollector

fun getSupportedAbis(): Array<String> {
    // API 21 and later use SUPPORTED_ABIS; older devices fall back to CPU_ABI, adding CPU_ABI2
    // only when it is non-empty.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
        && android.os.Build.SUPPORTED_ABIS.isNotEmpty()) {
        android.os.Build.SUPPORTED_ABIS
    } else if (!android.text.TextUtils.isEmpty(android.os.Build.CPU_ABI2)) {
        arrayOf(android.os.Build.CPU_ABI, android.os.Build.CPU_ABI2)
    } else {
        arrayOf(android.os.Build.CPU_ABI)
    }
}

fun versionCheck(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    val os = android.os.Build.VERSION.SDK_INT
    // Both bounds are inclusive, so minSdk 26 and maxSdk 30 accept SDK 26 and 30.
    return minSdk <= os && maxSdk >= os && requireAbi in getSupportedAbis()
}

fun permissionCheck(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    // Because && short-circuits, remote config and the device identifier are read only after the
    // version and ABI check passes.
    return versionCheck(minSdk, maxSdk, requireAbi)
            && RemoteConfig.isEnabled()
            && DeviceInfoCollector.getIdentifier(context) !in RemoteConfig.getBlockList()
}
