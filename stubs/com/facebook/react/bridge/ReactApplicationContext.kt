// Stand-in for React Native's application context: the app context that modules are built with.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

/**
 * Extends ContextWrapper directly; React Native's extends ReactContext.
 */
open class ReactApplicationContext(context: Context) : ContextWrapper(context)
