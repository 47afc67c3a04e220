/*
 * Extension helpers that read strings, colors, drawables and dimensions through the application
 * context from SpiDepsApi, convert dp to pixels, inflate layouts and fetch ViewModels. The string
 * and color getters treat ids of zero or below as "no resource" and return empty values. Both
 * inflate helpers share one lazily built inflater.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    companion object {
        /**
         * Built on first inflate call from the application context, so inflated views carry no
         * activity theme.
         */
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(SpiDepsApi.getAppContext()) }
    }

    fun Int.getAsString(): String {
        // A non-positive id returns "" instead of throwing, so 0 can mean "no text".
        return if (this > 0) {
            SpiDepsApi.getAppContext().getString(this);
        } else {
            ""
        }
    }

    fun Int.getAsString(
        vararg params: Any?
    ) = if (this > 0) {
        SpiDepsApi.getAppContext().resources.getString(this, *params)
    } else {
        ""
    }

    @ColorInt
    fun Int.getAsColor(): Int = if (this > 0) {
        SpiDepsApi.getAppContext().resources.getColor(this)
    } else {
        // Zero is the fully transparent color int.
        0
    }

    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = 0): Int {
        if (this == null) return default
        // parseColor throws on malformed input such as "#12", which turns into default here.
        return kotlin.runCatching {
            Color.parseColor(this)
        }.getOrDefault(default)
    }


    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    @Px
    fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

    @Px
    fun Number.dp2px() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    fun Int.inflate(
        parent: ViewGroup? = null, attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int, attachToParent: Boolean = false
    ): T {
        // With attachToParent true, inflate returns this parent rather than the new view, so T
        // must fit the parent.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}
    ): T {
        // Existing instances are returned for the same owner and class, so configLiveData runs
        // again on every call.
        return ViewModelProvider(owner)[T::class.java].apply(configLiveData)
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T {
        return ViewModelProvider(this)[T::class.java].apply(configLiveData)
    }
}
