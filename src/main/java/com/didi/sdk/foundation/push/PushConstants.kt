/*
 * Holds string constants for the push long connection: two action names for it going online or
 * offline, and, nested in ApolloToggles, two toggle keys.
 */
package com.didi.sdk.foundation.push

class PushConstants {

    companion object {

        /**
         * 長連建立成功
         */
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"

        /**
         * 長連中斷
         */
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"

    }
    class ApolloToggles {
        companion object {
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }


}
