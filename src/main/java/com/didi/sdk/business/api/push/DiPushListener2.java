/*
 * Adapts a config-push handler that wants the message body as text onto DiPushService's typed
 * listener. register wraps the listener in a Subscription keyed by its code. The Subscription asks
 * for the body as a JsonElement and passes its JSON text to handleConfigUpdate. An exception from
 * the handler is logged under the push code and does not propagate to DiPushService.
 */
package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.SdkLogger;
import com.google.gson.JsonElement;

/**
 * Handles the config push whose code getCode returns.
 */
public interface DiPushListener2 {

    int getCode();

    void handleConfigUpdate(String msg) throws Exception;

    /**
     * Subscribes the listener to its code at DiPushService; the body reaches it as JSON text.
     */
    static void register(DiPushListener2 listener) {
        DiPushService.getInstance().register(new Subscription(listener));
    }

    /**
     * Equal for the same listener class, so a listener registered again is not called twice.
     */
    final class Subscription implements DiPushService.Listener<JsonElement> {
        private final DiPushListener2 listener;

        Subscription(DiPushListener2 listener) {
            this.listener = listener;
        }

        @Override public int getMsgType() {
            return listener.getCode();
        }

        @Override public Class<JsonElement> getModelClass() {
            return JsonElement.class;
        }

        @Override public void onReceive(JsonElement model) {
            try {
                // String.valueOf turns the JsonElement back into JSON text, and a null element
                // becomes the text "null".
                listener.handleConfigUpdate(String.valueOf(model));
            } catch (Exception e) {
                SdkLogger.getInstance().error("DiPushListener2", "config push " + getMsgType() + " failed", e);
            }
        }

        @Override public boolean equals(Object o) {
            // Equality goes by listener class, not instance. Two instances of one class under the
            // same code therefore collapse into a single entry, the first one registered, and a
            // fresh Subscription of that class can unregister it.
            return o instanceof Subscription && ((Subscription) o).listener.getClass() == listener.getClass();
        }

        @Override public int hashCode() {
            return listener.getClass().hashCode();
        }
    }
}
