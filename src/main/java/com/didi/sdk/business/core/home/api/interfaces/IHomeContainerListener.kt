/*
 * Only onTitleBarHeightChanged must be implemented; onPrivacyRefused defaults to doing nothing.
 */
package com.didi.sdk.business.core.home.api.interfaces

interface IHomeContainerListener {
    fun onTitleBarHeightChanged(height: Int)

    fun onPrivacyRefused() {}
}
