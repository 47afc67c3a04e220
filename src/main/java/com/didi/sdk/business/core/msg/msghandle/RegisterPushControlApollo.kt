/*
 * Reads the stored push-registration flag once, when the object is first used, and always returns
 * that cached value. The toggle listener registered at the same moment only rewrites storage, so a
 * change applies on a later start.
 */
package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.api.ServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.ApolloExperiment

/**
 * 通过apollo开关控制是否注册推送；
 * 开关结果写入本地存储，下次启动时读取，默认为false
 */
object RegisterPushControlApollo {
    private const val REGISTER_PUSH_PARAM =
        "REGISTER_PUSH_PARAM"
    private val mRegisterPushStorage =
        ServiceProvider.instance().getStorage("register_push_switch")

    //是否需要注册推送，存储中没有值时默认为false
    private val mRegisterPushParam =
        mRegisterPushStorage.getBoolean(
            REGISTER_PUSH_PARAM,
            false
        )

    init {
        // This runs after the property initializers above, so the flag has already been read and
        // no callback can change the getter's result in this process.
        ToggleService.instance().registerListener("hhdriver_register_push_switch") { apolloExperiment ->
            updateRegisterPushParam(
                apolloExperiment
            )
        }
    }

    private fun updateRegisterPushParam(apolloExperiment: ApolloExperiment?) {
        // A null experiment counts as disabled and stores false.
        if (apolloExperiment != null && apolloExperiment.isEnabled) {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, true)
        } else {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, false)
        }
    }

    fun getRegisterPushParamControl(): Boolean {
        return mRegisterPushParam
    }
}
