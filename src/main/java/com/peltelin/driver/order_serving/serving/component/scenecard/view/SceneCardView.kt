/*
 * Sets the text every time and hides itself when the text is null or empty, so both null and ""
 * give GONE.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The order's scene, such as an airport pickup; hidden when the order has none.
 */
class SceneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : KfTextView(context, attrs) {
    fun showScene(sceneText: String?) {
        visibility = if (sceneText.isNullOrEmpty()) GONE else VISIBLE
        text = sceneText
    }
}
