/*
 * A singleton that keeps a set of IHomeContainerListener and passes title-bar height changes and
 * privacy refusals to each of them. It also loads the sign info: getSignInfo starts an SFC index
 * request on an IO-dispatched scope and returns a LiveData that the response fills later.
 */
package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.home.api.SfcIndexCoroutine
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Home container state shared with its pages: the SFC sign info, the title bar height and the
 * privacy refusal.
 */
class HomeContainerManager private constructor() {
    companion object {
        private val instance = HomeContainerManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private val listeners = CopyOnWriteArraySet<IHomeContainerListener>()
    /**
     * One LiveData is shared by every caller of getSignInfo, so each successful load updates what
     * all observers see.
     */
    private val signInfo = MutableLiveData<SFCInfo?>()
    private val scope = CoroutineScope(Dispatchers.IO)

    fun registerListener(listener: IHomeContainerListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    /** Loads the SFC index of the current city; its data becomes the sign info. */
    fun getSignInfo(): LiveData<SFCInfo?> {
        // Each call starts a new request, and when requests overlap the last one to answer sets
        // the value.
        SfcIndexCoroutine(object : NetCallback<SFCIndexResponse> {
            override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
                // A null response or null data sets null, which observers then receive.
                signInfo.value = response?.data
            }

            // Errors are dropped, so the LiveData keeps its previous value, or none before the
            // first success.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        }).invokeWithScope(scope)
        return signInfo
    }

    /**
     * Listeners are called synchronously on the caller's thread, and the copy-on-write set lets a
     * listener unregister while it is being called.
     */
    fun onTitleBarHeightChanged(height: Int) = listeners.forEach { it.onTitleBarHeightChanged(height) }

    fun onPrivacyRefused() = listeners.forEach { it.onPrivacyRefused() }
}
