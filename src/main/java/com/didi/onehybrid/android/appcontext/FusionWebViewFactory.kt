/*
 * Hands out web views, preferring one taken from FusionBaseWebViewPool with its
 * MutableContextWrapper pointed at the caller's context, and otherwise building a new
 * FusionBaseWebView.
 */
package com.didi.onehybrid.android.appcontext

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.FusionBaseWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.IWebViewFactory
import com.didi.onehybrid.util.log.LogUtil

open class FusionWebViewFactory : IWebViewFactory {

    private val tag = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        val fusionBaseWebView = FusionBaseWebViewPool.acquire()

        // a pooled view is rebound to the caller's context
        (fusionBaseWebView?.view?.context as? MutableContextWrapper)?.baseContext = context

        LogUtil.log(tag, "web pool is hit ${fusionBaseWebView != null}")
        // The fresh view also gets a MutableContextWrapper, matching the wrapper type the pooled
        // path casts to before swapping the base context.
        return fusionBaseWebView ?: FusionBaseWebView(MutableContextWrapper(context))
    }

}
