/*
 * Bundles what the host app supplies to the recorder: a context, a reuse switch and the business
 * hooks. Some hook interfaces pair a query with add and remove listener calls, which
 * AudioRecordListenerDispatcher uses to attach its relays. The others are single-method callbacks
 * for events, logs, permission tips and uploads. As data classes, two configs compare by their
 * constructor values.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * 录音服务的业务配置：业务方提供的各项能力
 */
data class AudioRecordServiceConfig(
    val context: Context,
    val isReuseEnabled: Boolean,
    val bizManagers: AudioRecordBizManagers,
) {
    /** 当前页面，业务方在页面切换时更新，不参与配置比较 */
    @Volatile
    var curPage: FragmentActivity? = null

    /**
     * Equality of this class decides config equality, so the hooks' own equals matters whenever
     * configs are compared.
     */
    data class AudioRecordBizManagers(
        val passportManager: BizPassportManager,
        val onlineStateManager: BizOnlineStateManager,
        val orderServingManager: BizOrderServingManager,
        val ttsService: TtsService,
        val eventTracker: EventTracker,
        val logger: Logger,
        val bizViewService: BizViewService,
        val audioUploader: AudioUploader,
    ) {
        interface BizPassportManager {
            fun isLogin(): Boolean
            /**
             * May be null, in which case AudioRecordInitializer files records under anonymous.
             */
            fun getUid(): String?
            fun addLoginStateChangedListener(listener: LoginStateChangedListener)
            fun removeLoginStateChangedListener(listener: LoginStateChangedListener)

            fun interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun isOnline(): Boolean
            fun addOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun removeOnlineStateChangedListener(listener: OnlineStateChangedListener)

            fun interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            /**
             * May be null, in which case the record file name starts with an empty order id.
             */
            fun getServingOrderId(): String?
            fun addOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun removeOrderOrStateChangedListener(listener: OrderOrStateChangedListener)
            fun addTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun removeTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            fun interface OrderOrStateChangedListener {
                // The order id may be null; the dispatcher's relay passes the status on unchanged.
                fun onOrderOrStateChanged(orderId: String?, status: Int)
            }

            fun interface TravelServingStateChangedListener {
                fun onTravelServingStateChanged(isServing: Boolean)
            }
        }

        interface TtsService {
            fun isPlaying(): Boolean
            fun addTtsListener(listener: TtsListener)
            fun removeTtsListener(listener: TtsListener)

            fun interface TtsListener {
                fun onTtsPlayingChanged(isPlaying: Boolean)
            }
        }

        fun interface EventTracker {
            /**
             * BizEventTrackerDelegate adds pkg and sample_rate to params before calling this.
             */
            fun trackEvent(eventId: String, params: Map<String, Any?>)
        }

        fun interface Logger {
            fun log(msg: String)
        }

        fun interface BizViewService {
            /** 权限被拒后引导司机去设置页开启麦克风 */
            fun showMicPermissionDeniedTip(page: FragmentActivity, @SceneType scene: Int)
        }

        fun interface AudioUploader {
            /**
             * AudioRecordInitializer deletes the file when the callback gets true and keeps it
             * when it gets false.
             */
            fun upload(file: File, orderId: String?, callback: (Boolean) -> Unit)
        }
    }
}
