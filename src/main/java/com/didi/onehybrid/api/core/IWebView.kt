/*
 * Lets a web view hand out the Android View it draws with.
 */
package com.didi.onehybrid.api.core

import android.view.View

interface IWebView {
    val view: View
}
