/*
 * WebView that satisfies IWebView by returning itself as its view, so callers can add it to a
 * layout directly.
 */
package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

open class FusionBaseWebView(context: Context) : WebView(context), IWebView {
    override val view: View
        get() = this
}
