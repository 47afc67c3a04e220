/*
 * Declares the contract for a React Native host container, adding a ReactHost, a business
 * delegate, an integer container state and JSON argument loading to RNContainer and
 * DrnContainerBase. Implementers must supply the abstract accessors. The other hooks have default
 * bodies that only log through DrnLog.logger and return neutral values: an empty map, UNKNOWN,
 * false or null.
 */
package com.didi.drn.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.appcontext.DrnContainerBase
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.datamodel.DrnInstanceInfo
import com.didi.drn.util.DrnLog
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DrnContainer : RNContainer,
    DrnContainerBase {

    companion object {
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        internal const val APP_BACKGROUND = "APP_BACKGROUND"
        internal const val RN_CONTAINER_STATE_NORMAL = 1
        internal const val RN_CONTAINER_STATE_ERROR = -1
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        /**
         * These two keys are public, unlike the other constants, so code outside this module can
         * reference them.
         */
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"
        internal const val APP_ACTIVE = "APP_ACTIVE"
    }

    fun attachReactNative(reactHost: ReactHost)

    fun getContainerState(): Int

    fun setContainerState(state: Int)

    /**
     * Declared with JSONException so Java callers must catch or declare it when reading the
     * arguments fails.
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DrnInstanceInfo, args: JSONObject?)

    fun getDelegate(): DRNBusinessDelegate?

    fun getReactHost(): ReactHost?

    fun setDelegate(delegate: DRNBusinessDelegate)

    fun onRenderSuccess() {
        DrnLog.logger.log("onRenderSuccess default impl...")
    }

    /**
     * The default builds a new empty map on each call, so callers get no timing entries unless
     * this is overridden.
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        DrnLog.logger.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        return mutableMapOf()
    }

    fun onEngineState(state: DRNInstanceState) {
        DrnLog.logger.log("onEngineState default impl...")
    }

    /**
     * The default ignores any state passed to onEngineState and always reports UNKNOWN.
     */
    fun getCurEngineState(): DRNInstanceState {
        DrnLog.logger.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    fun getReloadState(): Boolean {
        DrnLog.logger.log("getReloadState default impl...")
        return false
    }

    // 支持 create Surface
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long): ReactSurface? = null

    /**
     * This is the Bundle overload of the method above. Both default to null, so callers must
     * handle a container that creates no surface.
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long): ReactSurface? = null

    /**
     * The default is null, so callers need a null check.
     */
    fun getCurrentContext(): Context? = null
}
