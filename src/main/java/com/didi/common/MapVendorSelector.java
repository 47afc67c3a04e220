package com.didi.common;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloClient;
import com.didichuxing.apollo.sdk.ApolloExperiment;
import com.didichuxing.security.safecollector.SafeCollector;

/**
 * Chooses a map vendor from the host app's package name and falls back to the server-supplied
 * vendor when the package gives no fixed answer.
 */
public class MapVendorSelector {

    private static final String didiGlobalDriverAuPackage = "com.didiglobal.driver.au";
    private static final String didiGlobalDriverPackage = "com.didiglobal.driver";
    private static final String app99PaxPackage = "com.app99.pax";
    private static final String app99DriverPackage = "com.app99.driver";
    private static final String mapRouterDemoPackage = "com.didichuxing.map.maprouter.demo";
    private static final String gsuiPackage = "com.sdu.didi.gsui";
    private static final String naviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    private static final String hawaiiGoogleTileToggle = "hawaii_show_google_tile_toggle";
    private static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";
    private static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";
    private static final String naviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    private static final String didiProviderPackage = "com.didichuxing.provider";
    private static final String sofaDriverDidiMapToggle = "sofa_driver_didi_map";
    private static final String mapTypeToggle = "didimap_android_map_type_toggle";
    private static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    private static final String psngerPackage = "com.sdu.didi.psnger";
    private static final String mapTypeKey = "map_type";
    private static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    private static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    private static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    private static final String mapRouterDemoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    private static final String mapRouterDemoJpPackage = "com.didichuxing.map.maprouter.demo.jp";
    private static final String mapRouterDemoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    private static final String mapRouterDemoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";
    private static final String shareTrackPackage = "com.didi.sharetrack";
    private static final String didiGlobalVendor = "didiglobal";
    private static final String didiVendor = "didi";
    private static final String tencentVendor = "tencent";
    private static final String naviFeatureKey = "NAVI_FEATURE";

    public static boolean isEnabled() {
        return true;
    }

    /**
     * The package is checked first. Only unmatched packages, or the provider package with its
     * toggle off, reach srvVendor.
     */
    public static MapVendor selectMapVendor(MapVendor srvVendor, Context context) {
        // Stays empty when the context or its application context is null. No branch then matches,
        // and the result comes from srvVendor.
        String appPackage = "";
        if (context != null && context.getApplicationContext() != null) {
            appPackage = SafeCollector.getPackageName(context.getApplicationContext());
        }
        // For this package srvVendor matters only when it is GOOGLE. Every other value, including
        // null, gives DIDI.
        if (appPackage.equals(psngerPackage)) {
            // 乘客端
            if (srvVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (srvVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (appPackage.equals(gsuiPackage)) {
            // 司机端
            if (ApolloClient.getToggle(newMapTypeToggle).isAllowed()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (didiProviderPackage.equals(appPackage)) {
            // With the toggle off this branch returns nothing and falls through to srvVendor.
            boolean enableDidiPOI = ApolloClient.getToggle(sofaDriverDidiMapToggle).isAllowed();
            if (enableDidiPOI) {
                return MapVendor.DIDI;
            }
        } else if (app99PaxPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (app99DriverPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (gsuiTwPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoPackage.equals(appPackage)) {
            return MapVendor.DIDI;
        } else if (gsuiJpPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (gsuiHkPackage.equals(appPackage)) {
            return MapVendor.DIDI;
        } else if (mapRouterDemoPackage.equals(appPackage)) {
            return MapVendor.DIDI;
        } else if (mapRouterDemoTwPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoJpPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoHkPackage.equals(appPackage)) {
            return MapVendor.DIDI;
        } else if (didiGlobalDriverPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (mapRouterDemoGlobalPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (didiGlobalDriverAuPackage.equals(appPackage)) {
            return MapVendor.GOOGLE;
        } else if (appPackage.indexOf(didiGlobalVendor) > 0) {
            return MapVendor.GOOGLE;
        } else if (shareTrackPackage.equals(appPackage)) {
            return MapVendor.DIDI;
        }

        // A null server vendor defaults to DIDI.
        if (srvVendor == null) {
            return MapVendor.DIDI;
        }

        return srvVendor;
    }

    public static boolean isMapTypeToggleOn() {
        return ApolloClient.getToggle(mapTypeToggle).isAllowed();
    }

    /**
     * Returns the NAVI_FEATURE parameter only while the toggle is allowed. Otherwise, or when the
     * parameter is absent, it returns an empty string.
     */
    public static String getNaviFeature() {
        ApolloExperiment exp = ApolloClient.getToggle(naviFeatureToggle);
        if (exp.isAllowed()) {
            return exp.getParams().getParam(naviFeatureKey, "");
        }

        return "";
    }

    /**
     * True only for the passenger package with its toggle allowed. A null context or any other
     * package returns false without reading the toggle.
     */
    public static boolean isHawaiiGoogleTileShown(Context context) {
        if (context == null) {
            return false;
        }

        String appPackage = "";
        if (context != null && context.getApplicationContext() != null) {
            appPackage = SafeCollector.getPackageName(context.getApplicationContext());
        }
        boolean isPhxPage = appPackage.equals(psngerPackage);
        if (!isPhxPage) {
            return false;
        }

        return ApolloClient.getToggle(hawaiiGoogleTileToggle, true).isAllowed();
    }

}
