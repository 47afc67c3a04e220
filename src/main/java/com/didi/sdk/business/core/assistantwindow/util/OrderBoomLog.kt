/*
 * Holds one shared log tag constant, OrderBoom.
 */
package com.didi.sdk.business.core.assistantwindow.util

object OrderBoomLog {
    const val TAG = "OrderBoom"
}
