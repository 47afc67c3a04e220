// Stand-in for React Native's package of lazily created turbo modules.
package com.facebook.react

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

/**
 * Unlike React Native's TurboReactPackage, this class does not implement ReactPackage.
 */
abstract class TurboReactPackage {
    abstract fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule?
    abstract fun getReactModuleInfoProvider(): ReactModuleInfoProvider
    open fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> = mutableListOf()
}
