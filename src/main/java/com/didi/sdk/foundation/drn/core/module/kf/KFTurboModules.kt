package com.didi.sdk.foundation.drn.core.module.kf

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class KFTurboLogModule(val reactContext: ReactApplicationContext) : NativeModule {
    fun getName() = "KFDRNTurboLog"
}

class KFTurboPermissionModule(val reactContext: ReactApplicationContext) : NativeModule {
    fun getName() = "KFDRNTurboPermission"
}

class KFTurboUtilsModule(val reactContext: ReactApplicationContext) : NativeModule {
    fun getName() = "KFDRNTurboUtils"
}

class KFTurboApolloModule(val reactContext: ReactApplicationContext) : NativeModule {
    fun getName() = "KFDRNTurboApollo"
}

class DRNTurboNetworkModule(val reactContext: ReactApplicationContext) : NativeModule {
    fun getName() = "KFDRNTurboNetwork"
}

class KFTurboOmegaModule(val reactContext: ReactApplicationContext) : NativeModule {
    fun getName() = "KFDRNTurboOmega"
}

class KFTurboStorageModule(val reactContext: ReactApplicationContext) : NativeModule {
    fun getName() = "KFDRNTurboStorage"
}
