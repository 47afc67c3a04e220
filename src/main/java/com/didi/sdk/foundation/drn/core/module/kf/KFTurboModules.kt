package com.didi.sdk.foundation.drn.core.module.kf

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/** The turbo modules that KFDRNPackage hands out by name; their calls run in the React Native host. */
class KFTurboLogModule(reactContext: ReactApplicationContext) : NativeModule
class KFTurboPermissionModule(reactContext: ReactApplicationContext) : NativeModule
class KFTurboUtilsModule(reactContext: ReactApplicationContext) : NativeModule
class KFTurboApolloModule(reactContext: ReactApplicationContext) : NativeModule
class DRNTurboNetworkModule(reactContext: ReactApplicationContext) : NativeModule
class KFTurboOmegaModule(reactContext: ReactApplicationContext) : NativeModule
class KFTurboStorageModule(reactContext: ReactApplicationContext) : NativeModule
