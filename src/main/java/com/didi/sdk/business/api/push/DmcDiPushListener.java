/*
 * Bridges listeners that want a DmcMsg wrapper onto DiPushService. register resolves the
 * listener's type argument T at runtime and files one Subscription per target type. Each
 * Subscription parses the body into T and hands it on as a DmcMsg carrying its own msgType. One
 * listener can therefore receive several types and tell them apart by msgType.
 */
package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.push.model.DmcMsg;
import com.didichuxing.foundation.util.TypeResolver;

/**
 * Receives the DMC pushes of the types it names, with the body parsed into T.
 */
public interface DmcDiPushListener<T> {

    void onReceived(DmcMsg<T> dmcMsg);

    int[] getTargetMsgTypes();

    /**
     * Subscribes the listener to each of its types at DiPushService.
     */
    @SuppressWarnings("unchecked")
    static <T> void register(DmcDiPushListener<T> listener) {
        // T is resolved once from the listener itself and shared by every type the listener
        // subscribes to.
        Class<T> bodyClass = (Class<T>) TypeResolver.resolveTypeArgument(listener);
        // An empty array registers nothing. A type listed twice yields equal Subscriptions, so the
        // set keeps only one.
        for (int msgType : listener.getTargetMsgTypes()) {
            DiPushService.getInstance().register(new Subscription<>(listener, msgType, bodyClass));
        }
    }

    /**
     * Equal for the same listener class and type, so a listener registered again is not called twice.
     */
    final class Subscription<T> implements DiPushService.Listener<T> {
        private final DmcDiPushListener<T> listener;
        private final int msgType;
        private final Class<T> bodyClass;

        Subscription(DmcDiPushListener<T> listener, int msgType, Class<T> bodyClass) {
            this.listener = listener;
            this.msgType = msgType;
            this.bodyClass = bodyClass;
        }

        @Override public int getMsgType() {
            return msgType;
        }

        @Override public Class<T> getModelClass() {
            return bodyClass;
        }

        @Override public void onReceive(T model) {
            listener.onReceived(new DmcMsg<>(msgType, model));
        }

        @Override public boolean equals(Object o) {
            // Equality needs the same listener class and the same msgType. For example, one class
            // registered for types 1 and 2 keeps two entries, but a second instance of it for type
            // 1 is ignored.
            return o instanceof Subscription && ((Subscription<?>) o).listener.getClass() == listener.getClass()
                    && ((Subscription<?>) o).msgType == msgType;
        }

        @Override public int hashCode() {
            return listener.getClass().hashCode() * 31 + msgType;
        }
    }
}
