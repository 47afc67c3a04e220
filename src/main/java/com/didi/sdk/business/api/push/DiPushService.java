package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didi.sdk.push.PushClient;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push connection of the logged-in driver. A message arriving on it (onReceive) goes to the
 * push client's keyed listeners and to every DiPushListener: those registered and those bound in
 * META-INF/services.
 */
public final class DiPushService {
    private static final DiPushService INSTANCE = new DiPushService();
    private final CopyOnWriteArrayList<DiPushListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile Connection mConnection;

    private DiPushService() {
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class, DiPushListener.class.getClassLoader())) {
            mListeners.add(listener);
        }
        DriverInfoService.getInstance().addLoginStateChangedListener(this::onLoginStateChanged);
        onLoginStateChanged(DriverInfoService.getInstance().isLogin());
    }

    public static DiPushService getInstance() {
        return INSTANCE;
    }

    private void onLoginStateChanged(boolean isLogin) {
        Connection connection = null;
        if (isLogin) {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", DriverInfoService.getInstance().getUid());
            connection = new Connection(new PushIdInfo(params));
        }
        mConnection = connection;
    }

    public Connection getConnection() {
        return mConnection;
    }

    public void register(DiPushListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void unregister(DiPushListener listener) {
        mListeners.remove(listener);
    }

    public void onReceive(int msgType, byte[] data) {
        PushClient.getClient().receive(msgType, data);
        for (DiPushListener listener : mListeners) {
            listener.onPush(msgType, data);
        }
    }

    public static final class Connection {
        private final PushIdInfo mPushIdInfo;

        Connection(PushIdInfo pushIdInfo) {
            mPushIdInfo = pushIdInfo;
        }

        public boolean isConnected() {
            return true;
        }

        public PushIdInfo getPushIdInfo() {
            return mPushIdInfo;
        }
    }

    public static final class PushIdInfo {
        public final Map<String, Object> params;

        PushIdInfo(Map<String, Object> params) {
            this.params = params;
        }
    }
}
