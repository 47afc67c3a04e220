package com.didi.sdk.business.core.safety.collect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.core.safety.collect.core.AbsTimeoutCollectTask
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.UserType
import com.didi.sdk.business.core.safety.collect.util.ReportStatustUtil
import com.didi.sdk.business.core.safety.collect.util.SafetyCollectOmegaUtil
import com.didi.sdk.business.core.safety.collect.util.SafetyConstants
import com.didi.sdk.tools.utils.ktx.appContext
import com.peltelin.driver.util.SystemServiceUtil

/**
 * 安全采集：收到采集指令后扫描 Wi-Fi 与蓝牙，两项都结束（完成或超时）后上报设备信息
 */
object SafetyCollectManager {

    private const val TIMEOUT_MS = 10_000L

    @JvmStatic
    fun startCollect(backParams: String) {
        val wifi = WifiManager.SCAN_RESULTS_AVAILABLE_ACTION
        val bt = BluetoothAdapter.ACTION_DISCOVERY_FINISHED
        val tasks = listOf(
            ScanTask(CollectType.WIFI, wifi, { wifiManager()?.startScan() }) { wifiList() },
            ScanTask(CollectType.BLUETOOTH, bt, { BluetoothAdapter.getDefaultAdapter()?.startDiscovery() }) { bondedDevices() }
        )
        tasks.forEach { task ->
            task.onDone = { if (tasks.all { it.result != null }) upload(backParams, tasks[0].result!!, tasks[1].result!!) }
            task.startCollect()
        }
    }

    private fun upload(backParams: String, wifiList: List<ReportMsg.Device>, btList: List<ReportMsg.Device>) {
        val msg = ReportMsg(
            backParams, UserType.DRIVER, DriverInfoService.getInstance().getUid(),
            ReportStatustUtil.getWifiToggleStatus(), ReportStatustUtil.getLocateToggleStatus(),
            ReportStatustUtil.getBluetoothToggleStatus(), ReportStatustUtil.getLocatePermsGrantStatus(),
            wifiList, btList
        )
        UploadDeviceMsgManager.upload("device_report", msg)
    }

    private fun wifiManager() = SystemServiceUtil.getSystemService(appContext(), Context.WIFI_SERVICE) as? WifiManager

    private fun wifiList() = runCatching {
        wifiManager()?.scanResults.orEmpty().take(SafetyConstants.WIFI_COLLECT_MAX_COUNT)
            .map { ReportMsg.Device(it.SSID, it.BSSID, level = it.level) }
    }.getOrDefault(emptyList())

    private fun bondedDevices() = runCatching {
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty().take(SafetyConstants.BT_COLLECT_MAX_COUNT).map {
            val state = if (it.bondState == BluetoothDevice.BOND_BONDED) "bonded" else "unbonded"
            ReportMsg.Device(it.name, it.address, bondState = ReportStatustUtil.getBluetoothBondState(state))
        }
    }.getOrDefault(emptyList())

    /**
     * Ends when the system broadcasts doneAction or at the timeout; a logout stops it without a
     * result, so nothing is uploaded.
     */
    private class ScanTask(
        @CollectType private val type: Int,
        private val doneAction: String,
        private val scan: () -> Unit,
        private val read: () -> List<ReportMsg.Device>
    ) : AbsTimeoutCollectTask(TIMEOUT_MS) {
        var result: List<ReportMsg.Device>? = null
        var onDone: () -> Unit = {}
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = finish()
        }

        override fun startCollect() {
            super.startCollect()
            DriverInfoService.getInstance().addLoginStateChangedListener(this)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext().registerReceiver(receiver, IntentFilter(doneAction), Context.RECEIVER_EXPORTED)
            } else {
                appContext().registerReceiver(receiver, IntentFilter(doneAction))
            }
            runCatching(scan)
        }

        override fun onTimeout() {
            SafetyCollectOmegaUtil.hh_safety_collect_timeout_bt(type, TIMEOUT_MS / 1000)
            finish()
        }

        override fun stopCollect() {
            removeTimeout()
            DriverInfoService.getInstance().removeLoginStateChangedListener(this)
            runCatching { appContext().unregisterReceiver(receiver) }
        }

        private fun finish() {
            stopCollect()
            result = read()
            onDone()
        }
    }
}
