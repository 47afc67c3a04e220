// Stand-in for the omega analytics SDK: one event and its attributes.
package com.didichuxing.omega.sdk.common.record;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String mEventId;
    private final Map<String, Object> mAttrs = new LinkedHashMap<>();

    public Event(String eventId) {
        mEventId = eventId;
    }

    public String getEventId() {
        return mEventId;
    }

    public Map<String, Object> getAttrs() {
        return mAttrs;
    }

    public void putAllAttrs(Map<String, ?> attrs) {
        mAttrs.putAll(attrs);
    }

    /** Adds the type of the active network, "none" without one. */
    public void putNetType() {
        ConnectivityManager cm = (ConnectivityManager) ActivityThread.currentApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        mAttrs.put("net_type", info == null ? "none" : info.getTypeName());
    }
}
