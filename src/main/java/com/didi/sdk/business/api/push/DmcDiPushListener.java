package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.push.model.DmcMsg;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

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
        Class<T> bodyClass = null;
        for (Type type : listener.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == DmcDiPushListener.class) {
                bodyClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        final Class<T> modelClass = bodyClass;
        for (final int msgType : listener.getTargetMsgTypes()) {
            DiPushService.getInstance().register(new DiPushService.Listener<T>() {
                @Override public int getMsgType() {
                    return msgType;
                }

                @Override public Class<T> getModelClass() {
                    return modelClass;
                }

                @Override public void onReceive(T model) {
                    listener.onReceived(new DmcMsg<>(msgType, model));
                }
            });
        }
    }
}
