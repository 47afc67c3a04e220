/*
 * Holds caps of 20 each on the number of Wi-Fi and Bluetooth entries collected.
 */
package com.didi.sdk.business.core.safety.collect.util

object SafetyConstants {

    // Wi-Fi 最多收集个数
    const val WIFI_COLLECT_MAX_COUNT = 20

    // 蓝牙设备最多收集个数
    const val BT_COLLECT_MAX_COUNT = 20

}
