package com.didichuxing.tracklib.util;

import com.didichuxing.apollo.sdk.twohundredeightcgxpmo;
import com.didichuxing.apollo.sdk.twohundredeightnryjz;
import com.didichuxing.apollo.sdk.twohundredeightwvwgvhcjn_2;
import com.didichuxing.tracklib.appcontext.TrackerConstants.ApolloKeys;

/**
 * apollo 相关配置
 */
public class ApolloConfig {

    private ApolloConfig() {}

    /**
     * True only when the experiment exists and twohundredeightusyscuqhs() returns true.
     */
    public static boolean isExemptDistraction() {
        twohundredeightnryjz apolloExperiment = twohundredeightwvwgvhcjn_2.twohundredeightwvwgvhcjn(ApolloKeys.OPEN_EXEMPT_DISTRACTION);
        if (null != apolloExperiment
                && apolloExperiment.twohundredeightusyscuqhs()) {
            return true;
        }
        return false;
    }

    /**
     * NETWORK_CACHE is read from the map of the CONFIG_LIMIT_MAP experiment. Only 1 enables it, so
     * 0, 2 or a missing experiment, map or key all give false.
     */
    public static boolean isNetworkCacheEnabled() {
        twohundredeightnryjz apolloExperiment = twohundredeightwvwgvhcjn_2
                .twohundredeightwvwgvhcjn(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.twohundredeightusyscuqhs()) {
            twohundredeightcgxpmo configMap = apolloExperiment.twohundredeightjzpjvdu();
            if (null != configMap) {
                int value = configMap.twohundredeightwvwgvhcjn(ApolloKeys.NETWORK_CACHE, Integer.valueOf(0));
                return value == 1;
            }
        }
        return false;
    }

    /**
     * Same lookup with LOG_ENABLE. Every lookup queries the experiment again, and nothing is
     * cached here.
     */
    public static boolean isLogEnabled() {
        twohundredeightnryjz apolloExperiment = twohundredeightwvwgvhcjn_2
                .twohundredeightwvwgvhcjn(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.twohundredeightusyscuqhs()) {
            twohundredeightcgxpmo configMap = apolloExperiment.twohundredeightjzpjvdu();
            if (null != configMap) {
                int value = configMap.twohundredeightwvwgvhcjn(ApolloKeys.LOG_ENABLE, Integer.valueOf(0));
                return value == 1;
            }
        }
        return false;
    }

    /**
     * Falls back to 0.001 both for a missing key and for a missing experiment or map, so keep the
     * two literals equal.
     */
    public static float getHeartBeatLimit() {
        twohundredeightnryjz apolloExperiment = twohundredeightwvwgvhcjn_2
                .twohundredeightwvwgvhcjn(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.twohundredeightusyscuqhs()) {
            twohundredeightcgxpmo configMap = apolloExperiment.twohundredeightjzpjvdu();
            if (null != configMap) {
                float value = configMap.twohundredeightwvwgvhcjn(ApolloKeys.HEART_BEAT_LIMIT, Float.valueOf(0.001f));
                return value;
            }
        }
        return 0.001f;
    }

    /**
     * Same pattern with a 0.05 fallback, which is likewise written twice.
     */
    public static float getCommonLimit() {
        twohundredeightnryjz apolloExperiment = twohundredeightwvwgvhcjn_2
                .twohundredeightwvwgvhcjn(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.twohundredeightusyscuqhs()) {
            twohundredeightcgxpmo configMap = apolloExperiment.twohundredeightjzpjvdu();
            if (null != configMap) {
                float value = configMap.twohundredeightwvwgvhcjn(ApolloKeys.COMMON_LIMIT, Float.valueOf(0.05f));
                return value;
            }
        }
        return 0.05f;
    }

}
