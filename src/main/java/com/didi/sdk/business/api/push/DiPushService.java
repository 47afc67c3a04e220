/*
 * Dispatches push messages by integer type. register files a listener into a per-type set.
 * onMessageArrived looks up the set for the arriving type, parses the JSON body with one shared
 * Gson into each listener's model class and calls onReceive. The service also holds the current
 * Connection, which setConnection replaces and getConnection reads. The map and its sets are
 * concurrent, so registering, unregistering and delivering may happen on different threads.
 */
package com.didi.sdk.business.api.push;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Routes each arriving push message by its type to the listeners registered for that type, with
 * the JSON body parsed into the listener's model type.
 */
public final class DiPushService {

    public interface Listener<T> {
        int getMsgType();

        Class<T> getModelClass();

        void onReceive(T model);
    }

    /** The live push connection and the push id info it was opened with. */
    public static final class Connection {
        private final boolean connected;
        private final PushIdInfo pushIdInfo;

        public Connection(boolean connected, PushIdInfo pushIdInfo) {
            this.connected = connected;
            this.pushIdInfo = pushIdInfo;
        }

        public boolean isConnected() {
            return connected;
        }

        public PushIdInfo getPushIdInfo() {
            return pushIdInfo;
        }
    }

    public static final class PushIdInfo {
        private final Map<String, Object> params;

        public PushIdInfo(Map<String, Object> params) {
            this.params = params;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }

    private static final DiPushService INSTANCE = new DiPushService();
    private static final Gson GSON = new Gson();

    /**
     * Keyed by message type. A type's set is created on its first register and stays, possibly
     * empty, after its last listener is unregistered.
     */
    private final Map<Integer, Set<Listener<?>>> listeners = new ConcurrentHashMap<>();
    /**
     * volatile, so a connection set on one thread is seen by readers on other threads; it is null
     * until the first setConnection.
     */
    private volatile Connection connection;

    public static DiPushService getInstance() {
        return INSTANCE;
    }

    public void register(Listener<?> listener) {
        // computeIfAbsent creates the set atomically, so two first registrations for one type
        // share one set. add ignores a listener equal to one already present.
        listeners.computeIfAbsent(listener.getMsgType(), k -> new CopyOnWriteArraySet<>()).add(listener);
    }

    public void unregister(Listener<?> listener) {
        // A type that was never registered has no set, and unregistering from it does nothing.
        Set<Listener<?>> set = listeners.get(listener.getMsgType());
        if (set != null) {
            set.remove(listener);
        }
    }

    /** Entry for an arriving message: each listener of msgType gets the body parsed into its model. */
    public void onMessageArrived(int msgType, String body) {
        Set<Listener<?>> set = listeners.get(msgType);
        if (set == null) {
            return;
        }
        // CopyOnWriteArraySet iterates over a snapshot, so a listener registering or unregistering
        // during delivery does not disturb this loop.
        for (Listener<?> listener : set) {
            deliver(listener, body);
        }
    }

    private <T> void deliver(Listener<T> listener, String body) {
        // The body is parsed separately for each listener. A parse error or an exception from
        // onReceive propagates out of onMessageArrived and the remaining listeners are not called.
        listener.onReceive(GSON.fromJson(body, listener.getModelClass()));
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }
}
