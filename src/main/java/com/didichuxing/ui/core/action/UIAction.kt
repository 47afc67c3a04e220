package com.didichuxing.ui.core.action

/**
 * UIHandler.updateUI 的动作
 */
interface UIAction
