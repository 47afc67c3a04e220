/*
 * Exposes seven native modules to React Native's TurboModule system under fixed string names. The
 * framework reads their metadata through getReactModuleInfoProvider, then asks getModule for an
 * instance by name. Both places must list the same seven names, because a name that appears in the
 * metadata but has no getModule branch yields null.
 */
package com.didi.sdk.foundation.drn.core.module.kf

import android.text.TextUtils
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import java.util.HashMap

class KFDRNPackage : TurboReactPackage() {
    /**
     * Each matching call builds a new module bound to the given context. The "KFDRNTurboNetwork"
     * name is served by DRNTurboNetworkModule, the only class here without the KF prefix.
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return when {
            TextUtils.equals(name, "KFDRNTurboLog") -> {
                KFTurboLogModule(reactContext)
            }
            TextUtils.equals(name, "KFDRNTurboPermission") -> {
                KFTurboPermissionModule(reactContext)
            }
            TextUtils.equals(name, "KFDRNTurboUtils") -> {
                KFTurboUtilsModule(reactContext)
            }
            TextUtils.equals(name, "KFDRNTurboApollo") -> {
                KFTurboApolloModule(reactContext)
            }
            TextUtils.equals(name, "KFDRNTurboNetwork") -> {
                DRNTurboNetworkModule(reactContext)
            }
            TextUtils.equals(name, "KFDRNTurboOmega") -> {
                KFTurboOmegaModule(reactContext)
            }
            TextUtils.equals(name, "KFDRNTurboStorage") -> {
                KFTurboStorageModule(reactContext)
            }
            else -> {
                // Any unrecognised name returns null, meaning this package does not provide that
                // module.
                null
            }
        }
    }


    private fun createModuleInfoMap(): Map<String, ReactModuleInfo> {
        val moduleInfoMap = HashMap<String, ReactModuleInfo>()
        // The arguments are name, class name, canOverrideExistingModule, needsEagerInit,
        // hasConstants, isCxxModule and isTurboModule. Every entry is therefore a lazily created,
        // non-C++ TurboModule that exposes constants.
        moduleInfoMap["KFDRNTurboLog"] = ReactModuleInfo("KFDRNTurboLog", "KFDRNTurboLog", false, false, true, false, true)
        moduleInfoMap["KFDRNTurboPermission"] = ReactModuleInfo("KFDRNTurboPermission", "KFDRNTurboPermission", false, false, true, false, true)
        moduleInfoMap["KFDRNTurboUtils"] = ReactModuleInfo("KFDRNTurboUtils", "KFDRNTurboUtils", false, false, true, false, true)
        moduleInfoMap["KFDRNTurboApollo"] = ReactModuleInfo("KFDRNTurboApollo", "KFDRNTurboApollo", false, false, true, false, true)
        moduleInfoMap["KFDRNTurboNetwork"] = ReactModuleInfo("KFDRNTurboNetwork", "KFDRNTurboNetwork", false, false, true, false, true)
        moduleInfoMap["KFDRNTurboOmega"] = ReactModuleInfo("KFDRNTurboOmega", "KFDRNTurboOmega", false, false, true, false, true)
        moduleInfoMap["KFDRNTurboStorage"] = ReactModuleInfo("KFDRNTurboStorage", "KFDRNTurboStorage", false, false, true, false, true)
        return moduleInfoMap
    }

    /**
     * An empty list means this package registers native modules only, with no UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return mutableListOf()
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        // The lambda rebuilds a fresh map each time the provider is queried.
        return ReactModuleInfoProvider { createModuleInfoMap() }
    }
}
