/*
 * Reads device state at call time and maps it to small integer codes: the Wi-Fi, location and
 * Bluetooth switches, the location permission, and a bond-state string. The methods do not depend
 * on each other.
 */
package com.didi.sdk.business.core.safety.collect.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.tools.utils.ktx.appContext
import com.peltelin.driver.util.SystemServiceUtil

internal object ReportStatustUtil {

    /**
     * Wi-Fi 开关状态[0-关闭 1-开启 2-无 Wi-Fi 模块）]
     */
    fun getWifiToggleStatus(): Int {
        // If the lookup gives null or something other than a WifiManager, the safe cast fails and
        // the method returns 2.
        val wm = SystemServiceUtil.getSystemService(
            appContext().applicationContext,
            Context.WIFI_SERVICE
        ) as? WifiManager ?: return 2
        return if (wm.isWifiEnabled) 1 else 0
    }

    /**
     * 定位开关状态： 0:关闭 1:开启
     */
    fun getLocateToggleStatus(): Int {
        // Any status other than 0 counts as on, so a value such as 2 maps to 1.
        return if (CityInfo.getInstance().locateSwitchStatus() == 0) {
            0
        } else {
            1
        }
    }

    /**
     * 蓝牙开关状态：0-关闭 1-开启 2-无蓝牙模块
     */
    fun getBluetoothToggleStatus(): Int {
        // getDefaultAdapter returns null on devices without Bluetooth, which gives code 2.
        val bluetoothAdapter =
            BluetoothAdapter.getDefaultAdapter() ?: return 2
        return if (bluetoothAdapter.isEnabled) 1 else 0
    }

    /**
     * 定位授权状态：0:未授权 1:已授权
     */
    fun getLocatePermsGrantStatus(): Int {
        val isPermissionAccessFineLocation = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            appContext(),Manifest.permission.ACCESS_FINE_LOCATION))
        val isPermissionCoarseLocation = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            appContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
        // This is a bitwise and of two 0/1 values, so the result is 1 only when both fine and
        // coarse location are granted. Granting coarse alone gives 0.
        return (if (isPermissionAccessFineLocation) 1 else 0) and
                (if (isPermissionCoarseLocation) 1 else 0)
    }

    /**
     * 已配对蓝牙配对状态：0-未配对 1-已配对
     */
    fun getBluetoothBondState(bondStateSystem: String? = null): Int {
        // Null (the default) and any string other than "bonded" give 0.
        return when (bondStateSystem) {
            "bonded" -> 1
            "unbonded" -> 0
            else -> 0
        }
    }
}
