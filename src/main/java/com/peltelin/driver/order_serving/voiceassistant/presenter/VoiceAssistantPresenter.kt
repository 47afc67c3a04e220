/*
 * Drives the text of VoiceAssistantView. setView links the two sides so taps reach
 * onAssistantClick, onCreate shows the default state, and onDestroy unlinks them.
 */
package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantShowType
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

class VoiceAssistantPresenter(val mContext: Context) {
    private var mView: VoiceAssistantView? = null

    fun setView(view: VoiceAssistantView) {
        mView = view
        view.setPresenter(this)
    }

    fun onCreate() {
        mView?.setShowType(VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT)
    }

    /**
     * Listening needs the microphone; without it the assistant shows its abnormal state.
     */
    fun onAssistantClick() {
        // Checked on every tap, so the result reflects a permission granted or revoked since the
        // last tap.
        val granted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        mView?.setShowType(if (granted) VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN else VoiceAssistantShowType.SHOW_TYPE_ABNORMAL)
    }

    fun onDestroy() {
        // Leaves a click listener that does nothing, so taps after destroy no longer reach this
        // presenter.
        mView?.setPresenter(null)
        mView = null
    }
}
