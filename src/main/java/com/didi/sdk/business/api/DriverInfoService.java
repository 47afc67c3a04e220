/*
 * Keeps the logged-in driver in the driver_info SharedPreferences store through KVStorageService
 * and tells listeners of login and logout. onLogin copies every given key, sets the login flag and
 * notifies; onLogout clears the whole file and notifies; the getters read single keys back, null
 * when absent. Listeners run on the thread that logs in or out.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in driver: fields kept in the "driver_info" store, and the login listeners.
 */
public class DriverInfoService {
    private static final DriverInfoService sInstance = new DriverInfoService();
    /**
     * Copy-on-write, so a listener may add or remove listeners during a notification without
     * breaking the loop.
     */
    private final CopyOnWriteArrayList<DriverInfoServiceProvider.LoginStateChangedListener> mListeners = new CopyOnWriteArrayList<>();

    public static DriverInfoService getInstance() {
        return sInstance;
    }

    public static DriverInfoService instance() {
        return sInstance;
    }

    /**
     * Builds a new storage wrapper on each call; every write is applied on its own, so onLogin
     * issues one apply per key.
     */
    private KVStorageServiceProvider.Storage storage() {
        return KVStorageService.getInstance().getStorage("driver_info");
    }

    private String field(String key) {
        return storage().getString(key, null);
    }

    /** Stores the driver's fields (uid, phone, ticket, token, driver_id, pid, car_level, registered_city, retry_city_id, retry_limit, certified) and tells the listeners. */
    public void onLogin(Map<String, String> info) {
        for (Map.Entry<String, String> e : info.entrySet()) {
            // Keys not in the map keep their stored values; a login map without pid leaves an
            // earlier pid in place.
            storage().putString(e.getKey(), e.getValue());
        }
        // The flag is written after the fields, and only then are listeners told.
        storage().putBoolean("login", true);
        notifyLoginState(true);
    }

    public void onLogout() {
        // Clears the same file that storage() uses, login flag included, so isLogin reads false
        // straight away.
        ContextProviderService.getInstance().getContext().getSharedPreferences("driver_info", Context.MODE_PRIVATE).edit().clear().apply();
        notifyLoginState(false);
    }

    private void notifyLoginState(boolean isLogin) {
        for (DriverInfoServiceProvider.LoginStateChangedListener l : mListeners) {
            l.onLoginStateChanged(isLogin);
        }
    }

    public boolean isLogin() {
        return storage().getBoolean("login", false);
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        // A listener added twice is kept once and so is notified once.
        mListeners.addIfAbsent(listener);
    }

    public void addLoginStateListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        addLoginStateChangedListener(listener);
    }

    public DriverInfoServiceProvider.Account getAccount() {
        // Certified only when the stored value is exactly "1"; a missing value or "true" gives
        // false.
        return new DriverInfoServiceProvider.Account("1".equals(field("certified")));
    }

    public String getUid() {
        return field("uid");
    }

    public String userId() {
        return getUid();
    }

    public String getPhone() {
        return field("phone");
    }

    public String phone() {
        return getPhone();
    }

    public String getTicket() {
        return field("ticket");
    }

    public String ticket() {
        return getTicket();
    }

    public String token() {
        return field("token");
    }

    public String driverId() {
        return field("driver_id");
    }

    public String getPid() {
        return field("pid");
    }

    public String getCarLevel() {
        return field("car_level");
    }

    public String getRegisteredCity() {
        return field("registered_city");
    }

    public String getRetryCityId() {
        return field("retry_city_id");
    }

    public int getRetryLimit() {
        String limit = field("retry_limit");
        // A missing value gives 0, "3" gives 3, and a value that is not an integer, such as "3a",
        // makes parseInt throw NumberFormatException.
        return limit == null ? 0 : Integer.parseInt(limit);
    }

    public void removeLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        // Removing a listener that was never added does nothing.
        mListeners.remove(listener);
    }
}
