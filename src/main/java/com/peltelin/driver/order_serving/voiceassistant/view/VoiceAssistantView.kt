/*
 * Shows the voice assistant's state as text and forwards taps to the presenter set on it.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter

class VoiceAssistantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs) {
    fun setPresenter(presenter: VoiceAssistantPresenter?) {
        // Replaces any earlier click listener; with a null presenter, taps do nothing.
        setOnClickListener { presenter?.onAssistantClick() }
    }

    fun setShowType(@VoiceAssistantShowType showType: Int) {
        // Only the listen and abnormal types have their own string. The normal default type and
        // any other value fall back to the default string.
        setText(
            when (showType) {
                VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN -> R.string.hh_voice_assistant_listen
                VoiceAssistantShowType.SHOW_TYPE_ABNORMAL -> R.string.hh_voice_assistant_abnormal
                else -> R.string.hh_voice_assistant_default
            }
        )
    }
}
