/*
 * Shows a recommendation card: a remote icon plus a content block and a button styled from server
 * data, which animates open and closes again after a delay, with optional vibration. Each
 * constructor inflates the same layout, binds the child views and wires a click on the whole view
 * to the presenter. Clicks only reach a presenter once setPresenter has been called, while
 * setRecommendInfo drives what is displayed.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import com.didi.sdk.foundation.tools.DrawableUtils
import com.didi.sdk.tools.utils.FastClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TaskHandler
import com.didi.sdk.tools.utils.ktx.dpToPx
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.util.SystemServiceUtil

class RecommendPsgView : LinearLayout, IRecommendPsgView {
    /**
     * Null until setPresenter is called; taps before then are dropped by the safe call.
     */
    private var presenter: RecommendPsgPresenter? = null
    private val icon: NetImageView
    private val contentLayout: LinearLayout
    private val contentText: KfTextView
    private val button: KfTextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_recommend_psg_view, this)
        icon = findViewById(R.id.recommend_psg_icon)
        contentLayout = findViewById(R.id.recommend_content_layout)
        contentText = findViewById(R.id.recommend_content)
        button = findViewById(R.id.recommend_btn)
        initListeners()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_recommend_psg_view, this)
        icon = findViewById(R.id.recommend_psg_icon)
        contentLayout = findViewById(R.id.recommend_content_layout)
        contentText = findViewById(R.id.recommend_content)
        button = findViewById(R.id.recommend_btn)
        initListeners()
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        LayoutInflater.from(getContext()).inflate(R.layout.hh_recommend_psg_view, this)
        icon = findViewById(R.id.recommend_psg_icon)
        contentLayout = findViewById(R.id.recommend_content_layout)
        contentText = findViewById(R.id.recommend_content)
        button = findViewById(R.id.recommend_btn)
        initListeners()
    }

    private fun initListeners() {
        setOnClickListener { v: View -> this.onContainerClick(v) }
    }

    private fun onContainerClick(view: View) {
        // Skips the tap when FastClickUtils reports it as a fast click, so rapid taps do not call
        // the presenter repeatedly.
        if (!FastClickUtils.isFastClick()) {
            presenter?.onRecommendPsgClick()
        }
    }

    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }

    override fun setPresenter(presenter: RecommendPsgPresenter?) {
        this.presenter = presenter
    }

    /**
     * The icon always loads. The timed open and close animation runs only when both styles exist
     * and both texts are non-empty; otherwise contentLayout keeps whatever text and state it had.
     * Vibration is checked separately, so it can fire even without content.
     */
    override fun setRecommendInfo(info: RecommendPsgResponse.Data) {
        icon.loadImage(info.iconUrl)
        if (info.contentStyle != null && info.buttonStyle != null &&
            !StringUtils.isEmpty(info.contentStyle.text) &&
            !StringUtils.isEmpty(info.buttonStyle.text)) {

            applyStyle(info.contentStyle, contentText, 0f)
            // Content text gets square corners (radius 0), while the button gets rounded ones of
            // defaultRadius dp converted to pixels.
            applyStyle(info.buttonStyle, button, defaultRadius.dpToPx())

            val animOpen =
                AnimationUtils.loadAnimation(getContext(), R.anim.hh_serving_content_open_anim)
            val animClose =
                AnimationUtils.loadAnimation(getContext(), R.anim.hh_serving_content_close_anim)
            // Seconds the content stays open; falls back to 5 when not given
            var duration = info.duration
            // Zero or negative durations become 5 seconds; for example, duration 3 closes after
            // 3000 ms and duration 0 after 5000 ms.
            if (duration <= 0) {
                duration = 5
            }
            contentLayout.startAnimation(animOpen)
            // The delay is seconds times 1000 as a Long, so the close animation starts that many
            // milliseconds after the open animation begins.
            TaskHandler.postDelayed(
                Runnable { runContentAnimation(animClose) },
                duration * 1000L
            )

        }
        if (info.vibrate == 1) {
            vibrate()
        }

    }

    private fun runContentAnimation(animation: Animation) {
        contentLayout.startAnimation(animation)
    }

    /**
     * Builds a left-to-right gradient background from the start and end colors, with the same
     * radius on all four corners, using color_FFFFFF as the fallback for the background and
     * color_000000 for the text. A null style leaves the view untouched.
     */
    private fun applyStyle(styleInfo: RecommendPsgResponse.StyleInfo?, textView: KfTextView, radius: Float) {
        if (styleInfo != null) {
            textView.background = (DrawableUtils.applyGradient(
                GradientDrawable(),
                DrawableUtils.parseColor(
                    styleInfo.bgStartColor,
                    R.color.color_FFFFFF
                ),
                DrawableUtils.parseColor(
                    styleInfo.bgEndColor,
                    R.color.color_FFFFFF
                ),
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius,
                radius,
                radius,
                radius
            ))
            textView.text = styleInfo.text
            textView.setTextColor(DrawableUtils.parseColor(styleInfo.textColor, R.color.color_000000))
        }
    }

    /**
     * Takes the VibratorManager path on API S and above and the older Vibrator service below it;
     * both vibrate for 1000 ms, and only if the device reports a vibrator.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibrateDevice(context, 1000)
        } else {
            vibrateDeviceLegacy(context, 1000)
        }
    }

    private fun vibrateDevice(context: Context, millseconds: Long) {
        val vibratorManager = SystemServiceUtil.getSystemService(context, Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(millseconds)
        }
    }

    private fun vibrateDeviceLegacy(context: Context, millseconds: Long) {
        val vibrator = SystemServiceUtil.getSystemService(context, Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(millseconds)
        }
    }

    override val view: View
        get() = this

    companion object {
        /**
         * Corner radius in dp, converted to pixels before use.
         */
        private const val defaultRadius = 15f
    }
}
