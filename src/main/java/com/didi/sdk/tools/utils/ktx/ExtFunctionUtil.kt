/*
 * Extension helpers that read resources through appContext, convert dp to pixels, inflate layouts
 * with one shared lazily created LayoutInflater, and fetch ViewModels. Because they are declared
 * inside the class, callers need an ExtFunctionUtil instance in scope to use them.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            // Created on first inflate, so appContext must be set up by then.
            LayoutInflater.from(appContext)
        }
    }

    /**
     * 获取字符串资源
     */
    fun @receiver:StringRes Int.getAsString(): String {
        // Zero or negative ids give an empty string instead of a lookup.
        return if (this <= 0) "" else appContext.getString(this)
    }

    fun @receiver:StringRes Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else appContext.resources.getString(
            this, *params
        )
    }

    /**
     * 获取颜色
     */
    fun @receiver:ColorRes Int.getAsColor(): Int {
        // Zero or negative ids give 0 instead of a lookup.
        return if (this <= 0) 0 else appContext.resources.getColor(this)
    }

    fun String?.parseAsColor(default: Int = 0): Int {
        return this?.let {
            // A null receiver or a string Color.parseColor rejects both yield default.
            runCatching { Color.parseColor(it) }.getOrDefault(default)
        } ?: default
    }

    /**
     * 获取drawable资源
     */
    fun @receiver:DrawableRes Int.getAsDrawable(): Drawable {
        // No id guard here, so an unknown id throws.
        return appContext.resources.getDrawable(this)
    }

    /**
     * 获取尺寸
     */
    fun @receiver:DimenRes Int.getAsPixels(): Int {
        return appContext.resources.getDimensionPixelSize(this)
    }

    /**
     * Uses system display metrics and truncates: 1.3 at density 2.0 gives 2.6, returned as 2.
     */
    fun Number.dp2px() =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()


    fun @receiver:LayoutRes Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // When attachToParent is true, LayoutInflater returns this parent, so T must fit the
        // parent.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T {
        // The provider reuses the owner's existing instance, yet configLiveData runs again on
        // every call.
        return ViewModelProvider(this).get(T::class.java).also(configLiveData)
    }

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        return ViewModelProvider(owner).get(T::class.java).also(configLiveData)
    }
}
