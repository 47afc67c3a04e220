/*
 * Contract for turning a Context into an IWebView, implemented by FusionWebViewFactory.
 */
package com.didi.onehybrid.api

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface IWebViewFactory {
    fun createWebView(context: Context) : IWebView
}
