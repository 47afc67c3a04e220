/*
 * Only node-info building reaches the wrapped delegate. Both event-sending calls are swallowed
 * without calling super, and all other callbacks keep the platform default.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * 被禁用的 View 不再发出无障碍事件，节点也不再可聚焦。
 */
class AccessibilityDelegateWrapper(private val delegate: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    override fun sendAccessibilityEvent(host: View, eventType: Int) {}

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {}

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        // The flags are cleared after the delegate runs, so whatever it set, these three end up
        // false.
        delegate.onInitializeAccessibilityNodeInfo(host, info)
        info.isImportantForAccessibility = false
        info.isFocusable = false
        info.isClickable = false
    }
}
