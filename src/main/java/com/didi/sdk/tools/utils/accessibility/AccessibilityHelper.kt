/*
 * Turns off accessibility for a caller-chosen list of views. A config is assembled through its
 * Builder, then configAccessibility walks the list and makes each view unimportant for
 * accessibility.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

/**
 * 无障碍相关辅助类。
 */
object AccessibilityHelper {

    /**
     * 全局操作入口。
     */
    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig) {
        if (config.disabledViews.isEmpty()) {
            return
        }
        config.disabledViews.forEach {
            disabledViewAccessibility(it)
        }
    }

    /**
     * 禁用 [view] 辅助功能。
     */
    private fun disabledViewAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // The wrapper receives a plain default delegate, not the view's existing one.
        view.accessibilityDelegate = AccessibilityDelegateWrapper(View.AccessibilityDelegate())
    }

    class AccessibilityConfig private constructor(
        val disabledViews: List<View>
    ) {
        companion object {
            /**
             * Builder starts with an empty list, so a block that sets nothing yields a config that
             * changes no view.
             */
            inline fun build(block: Builder.() -> Unit): AccessibilityConfig {
                return Builder().apply(block).build()
            }
        }

        class Builder {
            var disabledViews: List<View> = emptyList()

            fun build(): AccessibilityConfig {
                return AccessibilityConfig(disabledViews)
            }
        }
    }
}
