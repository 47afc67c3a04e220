/*
 * Listens for push message code 22 through the DiPushListener2 binding, and when such a message
 * arrives, triggers a reload of the configuration manager.
 */
package com.didi.sdk.business.config.handler;

import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.push.DiPushListener2;
import com.didi.sdk.business.api.push.PushChannel;
import com.didichuxing.foundation.spi.annotation.ProviderBinding;

@ProviderBinding(target = DiPushListener2.class) public final class ConfigMsgCodeHandler
        implements DiPushListener2 {


    /**
     * Ties this listener to CODE_22 messages.
     */
    @Override public int getCode() {
        return PushChannel.MsgCode.CODE_22;
    }


    /**
     * The message text is not read; any code-22 push starts a load with no callback. The cast
     * gives the null argument the LoadCallback type expected by load.
     */
    @Override public void handleConfigUpdate(String msg) throws Exception {
        // Reload the configuration without a callback
        ConfigService.getInstance().getConfigManager()
                .load((ConfigServiceProvider.ConfigManager.LoadCallback) null);
    }
}
