/*
 * Defines a UI piece that is redrawn from JSON and reports clicks, by id, through a passed
 * callback.
 */
package com.didichuxing.ui.core

import org.json.JSONObject

interface UIComponent {
    interface UIClickCallback {
        fun onClick(clickId: String?)
    }
    /**
     * 更新UI
     *
     * @param json
     */
    fun update(json: JSONObject?, callback: UIClickCallback?)
}
