/*
 * Keeps the last fetched toggles in a map keyed by name, and the listeners of each name in a
 * second map. init stores the config and fetches. Each successful response replaces the whole
 * toggle map, sets the loaded flag and tells every listener of every name the current state of its
 * toggle. Lookups never wait for the network: before the first fetch, or for a name the server
 * left out, findToggle gives null and getToggle gives a default. The listener-adding methods all
 * end in listen.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.apollo.sdk.ApolloExperiment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The toggle store: fetched from the toggle server named by the ToggleConfig, read by every
 * toggle lookup of the app, and announced to the listeners of each toggle after every fetch.
 */
public class ToggleService {
    public static final ToggleService instance = new ToggleService();
    private final Map<String, ApolloExperiment> mToggles = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> mListeners = new ConcurrentHashMap<>();
    /**
     * Never cleared once set; it only tells listen whether toggles have arrived at least once.
     */
    private volatile boolean mLoaded;
    private ToggleConfig mConfig;

    public static ToggleService getInstance() {
        return instance;
    }

    public static ToggleService instance() {
        return instance;
    }

    public void init(ToggleConfig config) {
        mConfig = config;
        refresh();
    }

    public ToggleConfig getConfig() {
        return mConfig;
    }

    /** Fetches the namespace's toggles with the collector's current parameters. */
    public void refresh() {
        ToggleConfig config = mConfig;
        // Before init, refresh does nothing.
        if (config == null) {
            return;
        }
        NetRequest.Builder builder = new NetRequest.Builder().method(NetRequestType.GET)
                .url(config.getBaseUrl()).param("ns", config.getNamespace());
        // The collector is asked again on every refresh, and its parameters are added to the
        // request.
        if (config.getParamsCollector() != null) {
            builder.params(config.getParamsCollector().collect());
        }
        NetClient.getInstance().send(builder.build(), new NetRequestCallback<ToggleResponse>() {
            @Override
            public void onReceiveResponse(String id, ToggleResponse response) {
                update(response.toggles);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // A failed fetch keeps the earlier toggles and notifies no one; a null response
                // logs the text null.
                SdkLogger.getInstance().warn("toggle fetch failed: " + (response == null ? null : response.errmsg));
            }
        });
    }

    private void update(List<ToggleResponse.Item> items) {
        // The map is replaced, not merged, so a toggle missing from the new response disappears. A
        // null list leaves the map empty.
        mToggles.clear();
        if (items != null) {
            for (ToggleResponse.Item item : items) {
                mToggles.put(item.name, new ApolloExperiment(item.allow, item.params, item.group));
            }
        }
        mLoaded = true;
        // Every named listener is told after each fetch, even when its toggle did not change.
        for (String name : mListeners.keySet()) {
            notifyListeners(name);
        }
    }

    private void notifyListeners(String name) {
        List<Object> listeners = mListeners.get(name);
        if (listeners == null) {
            return;
        }
        // Listeners get getToggle(name), so a toggle the server left out reaches them as not
        // allowed with no parameters, whatever default their caller passed.
        ApolloExperiment toggle = getToggle(name);
        for (Object l : listeners) {
            notifyListener(l, toggle);
        }
    }

    private static void notifyListener(Object listener, ApolloExperiment toggle) {
        // Any listener that is not an OnToggleChangedListener is cast to
        // OnExperimentChangedListener.
        if (listener instanceof ToggleServiceProvider.OnToggleChangedListener) {
            ((ToggleServiceProvider.OnToggleChangedListener) listener).onToggleChanged(toggle);
        } else {
            ((ToggleServiceProvider.OnExperimentChangedListener) listener).onExperimentChanged(toggle);
        }
    }

    /** Listens to one toggle; after the first fetch the listener hears its current state at once. */
    private void listen(String name, Object listener) {
        // The list is created once per name; the same listener added twice is told twice.
        mListeners.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(listener);
        if (mLoaded) {
            notifyListener(listener, getToggle(name));
        }
    }

    /** The fetched toggle, or null when the server sent none of that name. */
    public ApolloExperiment findToggle(String name) {
        return mToggles.get(name);
    }

    public ApolloExperiment getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle the server did not send is allowed as defaultAllow says, with no parameters. */
    public ApolloExperiment getToggle(String name, boolean defaultAllow) {
        ApolloExperiment toggle = mToggles.get(name);
        // For example, getToggle("x", true) before any fetch returns a new allowed toggle with
        // null params and group. Each such call builds a fresh object.
        return toggle != null ? toggle : new ApolloExperiment(defaultAllow, null, null);
    }

    public ApolloExperiment getToggle(String name, boolean defaultAllow, ToggleServiceProvider.OnToggleChangedListener listener) {
        // The listener is added before the value is read, so if toggles are already loaded it also
        // gets an immediate callback.
        listen(name, listener);
        return getToggle(name, defaultAllow);
    }

    public ApolloExperiment toggle(String name, ToggleServiceProvider.OnToggleChangedListener listener) {
        return getToggle(name, false, listener);
    }

    public void addListener(String name, ToggleServiceProvider.OnExperimentChangedListener listener) {
        listen(name, listener);
    }

    public void subscribe(String name, ToggleServiceProvider.OnExperimentChangedListener listener) {
        addListener(name, listener);
    }

    public void registerListener(String name, ToggleServiceProvider.OnExperimentChangedListener listener) {
        addListener(name, listener);
    }

    public static class ToggleResponse extends BaseNetResponse {
        /**
         * Each Item becomes an ApolloExperiment from its allow, params and group, stored under its
         * name. A later item with a repeated name replaces the earlier one.
         */
        public List<Item> toggles = new ArrayList<>();

        public static class Item {
            public String name;
            public boolean allow;
            public String group;
            public Map<String, Object> params;
        }
    }
}
