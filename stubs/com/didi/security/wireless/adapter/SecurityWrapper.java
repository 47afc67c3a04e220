// Stand-in for the wireless security SDK: events are buffered with the current user and written to
// android.util.Log (tag "SecurityWrapper") on flush; tokens are a hash of user, ticket and params.
package com.didi.security.wireless.adapter;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public final class SecurityWrapper {

    public enum uMode { COM, UNCOM }

    private static final String TAG = "SecurityWrapper";
    private static final List<String> pending = new ArrayList<>();
    private static uMode mode;
    private static SecurityUserInfo user;

    private SecurityWrapper() {
    }

    public static synchronized void init(Application application, uMode m) {
        mode = m;
    }

    public static synchronized void init(Application application, SecurityUserInfo info) {
        user = info;
        info.onInit(mode == null ? -1 : 0);
    }

    public static synchronized void reportEvent(String event, String json) {
        pending.add(event + " uid=" + (user == null ? "" : user.getUid()) + " " + json);
    }

    public static synchronized void reportRaw(String raw) {
        pending.add("raw " + raw);
    }

    public static synchronized void reportTouch(MotionEvent event) {
        pending.add("touch " + event.getAction() + " " + event.getX() + "," + event.getY());
    }

    public static synchronized void flush() {
        for (String line : pending) {
            Log.i(TAG, mode + " " + line);
        }
        pending.clear();
    }

    public static synchronized String getSecurityToken(String params) {
        String src = (user == null ? "" : user.getUid() + "|" + user.getTicket()) + "|" + params;
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(src.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, d));
        } catch (Exception e) {
            return "";
        }
    }
}
