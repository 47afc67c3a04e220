/*
 * Starts the driver app in one onCreate. The application object is first handed to the context
 * holders. Then the network privacy strategy and web service config are set, each SDK's init
 * helper runs, push listeners and security reporters are registered, and the push client starts.
 * The static context is set before anything else, so any code these steps reach can call
 * getContext.
 */
package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.SecurityInitParams
import com.didi.sdk.business.api.SecurityReporter
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.api.push.DiPushListener2
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.safety.collect.push.SafetyCollectDmcDiPushListener
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.push.PushClient
import com.didi.sdk.the_one_executors.config.ConfigManager
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecordInitHelper
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.app.third.hybrid.HybridServiceConfig
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.net.NetPrivacyParamStrategyImpl
import com.peltelin.driver.app.third.pay.UniversalPayInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.security.SecurityTrackerInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.smartcall.SecurityCallDmcReceiver
import java.util.ServiceLoader

/**
 * The driver app: keeps the application context for its holders and starts every SDK.
 */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // getContext reads this lateinit field and throws UninitializedPropertyAccessException
        // when called before this assignment.
        sContext = this
        ContextProviderService.getInstance().setContext(this)
        appcontext.AppContextHolder.setApplicationContext(this)
        com.didi.map.sdk.assistant.AppContextHolder.setAppContext(this)
        NetClient.getInstance().setPrivacyParamStrategy(NetPrivacyParamStrategyImpl())
        WebService.getInstance().init(HybridServiceConfig())
        ApolloInitHelper.init(this)
        LogInitHelper.init(this)
        ToastInitHelper.init(this)
        PermissionInitHelper.init(this)
        LocationInitHelper.init(this)
        MapInitHelper.init(this)
        DRNInitHelper.init(this)
        PrismInitHelper.init(this)
        UpgradeInitHelper.init(this)
        AudioRecordInitHelper.init(this)
        // Registers every DiPushListener2 implementation declared through ServiceLoader; if none
        // is declared, nothing is registered.
        ServiceLoader.load(DiPushListener2::class.java).forEach { DiPushListener2.register(it) }
        DmcDiPushListener.register(SafetyCollectDmcDiPushListener())
        // Each SecurityReporter found the same way gets one init call with this application.
        ServiceLoader.load(SecurityReporter::class.java).forEach { it.init(SecurityInitParams(this, true)) }
        SecurityTrackerInitHelper.init(this)
        UniversalPayInitHelper.init(this)
        registerActivityLifecycleCallbacks(ActivityService.getInstance())
        // On each change under SP_CONFIG_NAME, ConfigManager saves the config again using the
        // static context.
        ToggleService.getInstance().addListener(ConfigManager.SP_CONFIG_NAME) { ConfigManager.saveConfig2Sp(getContext()) }
        // The push client starts after the listeners above are registered; two more message
        // receivers are added after it.
        PushClient.getClient().start()
        DmcDiPushListener.register(OrderServingRecordDmcMsgReceiver())
        DmcDiPushListener.register(SecurityCallDmcReceiver())
    }

    companion object {
        private lateinit var sContext: Context

        /**
         * Lets Java code call DriverApp.getContext() as a static method.
         */
        @JvmStatic
        fun getContext(): Context = sContext
    }
}
