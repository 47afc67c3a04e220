/*
 * Exposes fixed host strings through several alias getters, and builds fresh parameter maps from
 * the app, driver and city services on each call. The maps read the stored driver and city values
 * at call time, so they change after login, logout or setCity.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Server hosts and the parameters every business request carries. The -Ddriver.server setting
 * redirects requests to these hosts inside NetClient.
 */
public class BusinessEnv {
    private static final String HOST = "https://api.driver.example/";
    /**
     * The API host is the main host plus a path, so getApiHost, getBaseUrl and baseUrl all return
     * this one value.
     */
    private static final String API_HOST = HOST + "gulfstream/driver/v2/";
    private static final String ORDER_HOST = "https://order.driver.example/gulfstream/driver/v2/";
    private static final String INVITE_HOST = "https://invite.driver.example/gulfstream/driver/v2/";
    private static final String OMEGA_HOST = "https://omega.driver.example";
    public static final BusinessEnv instance = new BusinessEnv();

    public static BusinessEnv getInstance() {
        return instance;
    }

    public static BusinessEnv get() {
        return instance;
    }

    public Context getContext() {
        return ContextProviderService.getInstance().getContext();
    }

    public String getHost() {
        return HOST;
    }

    public String getApiHost() {
        return API_HOST;
    }

    public String getBaseUrl() {
        return API_HOST;
    }

    public String baseUrl() {
        return getBaseUrl();
    }

    public String getOrderHost() {
        return ORDER_HOST;
    }

    public String orderBaseUrl() {
        return getOrderHost();
    }

    public String getInviteHost() {
        return INVITE_HOST;
    }

    public String getOmegaHost() {
        return OMEGA_HOST;
    }

    public Map<String, Object> getCommonParams() {
        // A new HashMap each call, so a caller may add keys without affecting other requests;
        // before login ticket and uid are null, and city_id stays null until setCity runs.
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", AppInfoService.getInstance().getAppId());
        params.put("ticket", DriverInfoService.getInstance().getTicket());
        params.put("uid", DriverInfoService.getInstance().getUid());
        params.put("city_id", CityInfo.getInstance().getCityId());
        return params;
    }

    /**
     * Same map as getCommonParams; order requests add no keys of their own.
     */
    public Map<String, Object> getOrderCommonParams() {
        return getCommonParams();
    }

    /**
     * A one-key map, holding null when no registered city is stored.
     */
    public Map<String, Object> getRegisteredCity() {
        Map<String, Object> params = new HashMap<>();
        params.put("registered_city", DriverInfoService.getInstance().getRegisteredCity());
        return params;
    }
}
