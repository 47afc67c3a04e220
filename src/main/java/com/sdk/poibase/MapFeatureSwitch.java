package com.sdk.poibase;

import android.text.TextUtils;

public class MapFeatureSwitch {

    private static final String mapLogEnableSwitchKey = "map_log_enable_switcher_2";

    public static boolean isMapLogEnabled() {
        com.didichuxing.apollo.sdk.twohundredeightnryjz experiment;
        try {
            experiment = com.didichuxing.apollo.sdk.twohundredeightwvwgvhcjn_2.twohundredeightwvwgvhcjn(mapLogEnableSwitchKey);
            return experiment.twohundredeightusyscuqhs();
        } catch (IncompatibleClassChangeError error) {
            return false;
        }
    }

    public static boolean isPickUpSessionFront() {
        com.didichuxing.apollo.sdk.twohundredeightnryjz experiment =
                com.didichuxing.apollo.sdk.twohundredeightwvwgvhcjn_2.twohundredeightwvwgvhcjn("pick_up_session_front");
        return experiment.twohundredeightusyscuqhs();
    }

    public static boolean isPoiDatabaseMatch(String poiid) {
        com.didichuxing.apollo.sdk.twohundredeightnryjz experiment =
                com.didichuxing.apollo.sdk.twohundredeightwvwgvhcjn_2.twohundredeightwvwgvhcjn("map_poi_database_no_encrypt");
        boolean enable = experiment.twohundredeightusyscuqhs();
        if (!enable || experiment.twohundredeightjzpjvdu() == null) {
            return false;
        }
        String uids = (String) experiment.twohundredeightjzpjvdu().twohundredeightwvwgvhcjn("uid", "");
        String modelTypes = (String) experiment.twohundredeightjzpjvdu().twohundredeightwvwgvhcjn("model_type", "");
        int plan = (int) experiment.twohundredeightjzpjvdu().twohundredeightwvwgvhcjn("plan", 0);
        String modelType;
        switch (plan) {
            case 0:
                if (!TextUtils.isEmpty(poiid) && uids.contains(poiid)) {
                    return true;
                }
                break;
            case 1:
                modelType = com.didichuxing.security.safecollector.twohundredeightwnluyjw.twohundredeightpdbzn();
                if (!TextUtils.isEmpty(modelType) && modelTypes.contains(modelType)) {
                    return true;
                }
                break;
            case 2:
                modelType = com.didichuxing.security.safecollector.twohundredeightwnluyjw.twohundredeightpdbzn();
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
