/*
 * Reads remote toggles from the Apollo client to decide whether map features are on. Each method
 * fetches its toggle on every call, with no caching. isPoiDatabaseMatch also reads the toggle's
 * config parameters and checks them against the given id and the device model.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class MapFeatureSwitch {

    private static final String mapLogEnableSwitchKey = "map_log_enable_switcher_2";

    /**
     * Returns false instead of failing when the Apollo classes are present but
     * binary-incompatible, which surfaces as IncompatibleClassChangeError.
     */
    public static boolean isMapLogEnabled() {
        com.didichuxing.apollo.sdk.ApolloExperiment experiment;
        try {
            experiment = com.didichuxing.apollo.sdk.ApolloClient.getToggle(mapLogEnableSwitchKey);
            return experiment.allow();
        } catch (IncompatibleClassChangeError error) {
            return false;
        }
    }

    public static boolean isPickUpSessionFront() {
        com.didichuxing.apollo.sdk.ApolloExperiment experiment =
                com.didichuxing.apollo.sdk.ApolloClient.getToggle("pick_up_session_front");
        return experiment.allow();
    }

    /**
     * Needs the toggle on and a config present. The plan parameter picks the rule: 0 checks the
     * id, 1 checks the device model, 2 needs both. Any other plan gives false.
     */
    public static boolean isPoiDatabaseMatch(String poiid) {
        com.didichuxing.apollo.sdk.ApolloExperiment experiment =
                com.didichuxing.apollo.sdk.ApolloClient.getToggle("map_poi_database_no_encrypt");
        boolean enable = experiment.allow();
        if (!enable || experiment.config() == null) {
            return false;
        }
        String uids = experiment.config().getParam("uid", "");
        String modelTypes = experiment.config().getParam("model_type", "");
        int plan = experiment.config().getParam("plan", 0);
        String modelType;
        switch (plan) {
            case 0:
                // Membership is a substring test on the raw parameter string, not a split list.
                if (!TextUtils.isEmpty(poiid) && uids.contains(poiid)) {
                    return true;
                }
                break;
            case 1:
                modelType = com.didichuxing.security.safecollector.DeviceInfoCollector.getModel();
                if (!TextUtils.isEmpty(modelType) && modelTypes.contains(modelType)) {
                    return true;
                }
                break;
            case 2:
                modelType = com.didichuxing.security.safecollector.DeviceInfoCollector.getModel();
                // Both values must be non-empty and both must be found. If either fails, the
                // switch breaks out to the final false.
                if (!TextUtils.isEmpty(poiid) && !TextUtils.isEmpty(modelType)
                        && uids.contains(poiid) && modelTypes.contains(modelType)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

}
