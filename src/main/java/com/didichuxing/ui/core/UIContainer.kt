/*
 * Exposes a UI handler, whose nullable return type allows there to be none.
 */
package com.didichuxing.ui.core

/**
 * UI容器，通过容器来操作UI
 *
 */
interface UIContainer {
    fun getUIHandler(): UIHandler?
}
