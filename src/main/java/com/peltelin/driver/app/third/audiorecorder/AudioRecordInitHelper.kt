/*
 * Adapts the app's services to the audio record service. One object implements all eight of its
 * biz manager interfaces and is passed in eight times during init. Queries go straight to the
 * login, online, serving-order, TTS, tracking and logging services. Each listener it is given is
 * wrapped in a relay that turns the app's callback type into the record service's. Order listeners
 * go through ServingOrderCache, so they fire only when the order id or status changes. The helper
 * also shows the mic permission tip and uploads recordings as multipart forms.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.Analytics
import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.SdkLogger
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.ServingOrderCache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Audio record service initialization: the service reaches login, online state, serving order, TTS,
 * tracking, logging, the tip dialog and upload through the app's own services. A listener handed on
 * is wrapped in a data class, so removing it finds its wrapper.
 */
object AudioRecordInitHelper : BizPassportManager, BizOnlineStateManager, BizOrderServingManager, TtsService,
    EventTracker, Logger, BizViewService, AudioUploader {
    private const val UPLOAD_PATH = "dAudioRecord/upload"

    @JvmStatic
    fun init(app: Application) {
        // When service is null, the ?. skips init, and the recorder is left without these
        // managers.
        AudioRecorder.instance.service?.init(AudioRecordConfig(),
            AudioRecordServiceConfig(app, false, AudioRecordBizManagers(this, this, this, this, this, this, this, this)))
    }

    override fun isLogin() = DriverInfoService.getInstance().isLogin
    override fun getUid(): String? = DriverInfoService.getInstance().uid
    override fun addLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) =
        DriverInfoService.getInstance().addLoginStateChangedListener(LoginRelay(listener))
    override fun removeLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) =
        DriverInfoService.getInstance().removeLoginStateChangedListener(LoginRelay(listener))

    override fun isOnline() = OnlineStateManager.getInstance().isOnline
    override fun addOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) =
        OnlineStateManager.getInstance().addOnlineStateChangedListener(OnlineRelay(listener))
    override fun removeOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) =
        OnlineStateManager.getInstance().removeOnlineStateChangedListener(OnlineRelay(listener))

    /**
     * Null when no order is cached; ServingOrderCache.updateOrder is what sets it.
     */
    override fun getServingOrderId() = ServingOrderCache.getInstance().order?.mOrderId
    override fun addOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        // ServingOrderCache calls this relay only when the order id or status changes, and the
        // relay passes that order's id and status on.
        ServingOrderCache.getInstance().addOrderListener(OrderRelay(listener))
    }
    override fun removeOrderOrStateChangedListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
        ServingOrderCache.getInstance().removeOrderListener(OrderRelay(listener))
    }
    override fun addTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        // Uses the same listener list as order listeners, so every id or status change reports
        // isMonitorable: statuses 2 then 3 each report false, and a later 4 reports true.
        ServingOrderCache.getInstance().addOrderListener(TravelRelay(listener))
    }
    override fun removeTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
        ServingOrderCache.getInstance().removeOrderListener(TravelRelay(listener))
    }

    override fun isPlaying() = TTService.getInstance().isPlaying
    override fun addTtsListener(listener: TtsService.TtsListener) = TTService.getInstance().addPlayingListener(TtsRelay(listener))
    override fun removeTtsListener(listener: TtsService.TtsListener) = TTService.getInstance().removePlayingListener(TtsRelay(listener))

    override fun trackEvent(eventId: String, params: Map<String, Any?>) = Analytics.getInstance().trackEvent(eventId, params)

    override fun log(msg: String) = SdkLogger.getInstance().log(msg)

    /** The mic dialog of the scene; its button opens the app's settings page. */
    override fun showMicPermissionDeniedTip(page: FragmentActivity, scene: Int) {
        // The scene picks the message: ONLINE and ORDER_SERVING each have their own text, and any
        // other scene value falls back to the generic mic text.
        val content = when (scene) {
            SceneType.ONLINE -> KFPermissionConstants.getMicDialogContentForStartOff()
            SceneType.ORDER_SERVING -> KFPermissionConstants.getMicDialogContentForTrip()
            else -> KFPermissionConstants.getMicWindowContent()
        }
        // The negative button has no listener, so it only closes the dialog; the positive one
        // opens this app's details screen through a package URI built from the page's package
        // name.
        AlertDialog.Builder(page).setTitle(KFPermissionConstants.getMicDialogTitle()).setMessage(content)
            .setNegativeButton(R.string.not_open, null)
            .setPositiveButton(R.string.go_open) { _, _ ->
                page.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", page.packageName, null)))
            }.show()
    }

    /** Posts the file with the common parameters to the api host; any 2xx answer counts as sent. */
    override fun upload(file: File, orderId: String?, callback: (Boolean) -> Unit) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each non-null common param becomes a text part through toString; null values are left
        // out rather than sent empty.
        BusinessEnv.getInstance().commonParams.forEach { (k, v) -> v?.let { body.addFormDataPart(k, it.toString()) } }
        // Without an order id the form simply has no oid part.
        orderId?.let { body.addFormDataPart("oid", it) }
        // The recording goes last as the audio part, with the file's own name and a fixed
        // audio/pcm type.
        body.addFormDataPart("audio", file.name, RequestBody.create(MediaType.parse("audio/pcm"), file))
        // The upload path is appended to apiHost with no separator added.
        val request = Request.Builder().url(BusinessEnv.getInstance().apiHost + UPLOAD_PATH).post(body.build()).build()
        NetClient.getInstance().newCall(request).enqueue(object : Callback {
            // A transport failure reports false.
            override fun onFailure(call: Call, e: IOException) = callback(false)
            // use closes the response after the callback runs; a non-2xx status such as 500
            // reports false.
            override fun onResponse(call: Call, response: Response) = response.use { callback(it.isSuccessful) }
        })
    }

    /**
     * Relays login changes from the driver info service to the record service's listener type.
     */
    private data class LoginRelay(val l: BizPassportManager.LoginStateChangedListener) : DriverInfoServiceProvider.LoginStateChangedListener {
        override fun onLoginStateChanged(isLogin: Boolean) = l.onLoginStateChanged(isLogin)
    }

    private data class OnlineRelay(val l: BizOnlineStateManager.OnlineStateChangedListener) : OnlineStateManager.OnlineStateChangedListener {
        override fun onOnlineStateChanged(online: Boolean) = l.onOnlineStateChanged(online)
    }

    /**
     * Being a (NOrderInfo) -> Unit itself lets this relay sit in ServingOrderCache's function
     * list.
     */
    private data class OrderRelay(val l: BizOrderServingManager.OrderOrStateChangedListener) : (NOrderInfo) -> Unit {
        override fun invoke(order: NOrderInfo) = l.onOrderOrStateChanged(order.mOrderId, order.mStatus)
    }

    private data class TravelRelay(val l: BizOrderServingManager.TravelServingStateChangedListener) : (NOrderInfo) -> Unit {
        override fun invoke(order: NOrderInfo) = l.onTravelServingStateChanged(order.isMonitorable())
    }

    private data class TtsRelay(val l: TtsService.TtsListener) : TTService.PlayingListener {
        override fun onPlayingChanged(isPlaying: Boolean) = l.onTtsPlayingChanged(isPlaying)
    }
}
