/*
 * Declares the contract for a push channel service. It covers turning the channel on and off,
 * connecting and disconnecting, registering broadcast receivers, callbacks and push listeners,
 * sending intents, sessions and text, heartbeat control, and encoding or decoding messages. No
 * behaviour is defined here, so the order of calls and threading rules depend on the implementing
 * class.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushListener;
import com.didichuxing.foundation.spi.annotation.Provider;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Marks the interface for the foundation SPI provider annotations; implementations are bound to it
 * separately, as ConfigMsgCodeHandler is bound to DiPushListener2.
 */
@Provider
public interface PushChannel {

    /**
     * Numeric push message codes. A listener returns one of these from getCode, for example
     * CODE_22 in ConfigMsgCodeHandler; the constants carry no meaning beyond their values.
     */
    public interface MsgCode {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_35 = 35;
        int CODE_54 = 54;
        int CODE_111 = 111;
        int CODE_114 = 114;
        int CODE_202 = 202;
        int CODE_301 = 301;
        int CODE_303 = 303;
        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076 = 2076;
        int CODE_2089 = 2089;
        int CODE_3300 = 3300;
    }

    boolean isAvailable();

    void setEnabled(boolean enabled);

    boolean isRunning();

    void connect();

    void disconnect();

    void clearCache();

    void reconnect();

    void clearAll();

    void setVerbose(boolean verbose);

    void bindReceiver(BroadcastReceiver receiver);

    void unbindReceiver(BroadcastReceiver receiver);

    Session getSession();

    void sendIntent(Intent intent);

    void sendSession(Session session);

    void sendListenerEvent(ListenerEvent event);

    void sendText(String text);

    void addListenerEvent(ListenerEvent event);

    void addCallback(Callback<?> callback);

    void removeCallback(Callback<?> callback);

    /**
     * Each add method has a matching remove method below, which takes the same listener instance.
     */
    void addDpushSubscriber(DiPushListener2 listener);

    void addDpushListener(DpushListener listener);

    void addTpushListener(TpushListener listener);

    void removeDpushSubscriber(DiPushListener2 listener);

    void removeDpushListener(DpushListener listener);

    void removeTpushListener(TpushListener listener);

    void onBackground();

    /**
     * Each encode and decode method returns a BigInteger; what that number represents is left to
     * the implementation.
     */
    BigInteger encodeBinary(int type, BinaryMsg msg);

    BigInteger encodeProto(int type, Message message);

    BigInteger encodeTyped(MsgType type, Message message);

    BigInteger decodeBytes(int type, byte[] data);

    boolean isConnected();

    void flushQueue();

    void startHeartbeat();

    void stopHeartbeat();

    String resolveName(Context context, String name);

    void unregisterAll();
}
