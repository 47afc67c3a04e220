/*
 * Reads remote Apollo toggles and turns them into plain booleans and floats, falling back to fixed
 * defaults whenever a toggle is missing, not allowed, or has no config. Four methods read the same
 * CONFIG_LIMIT_MAP toggle and pick different parameters from its config, while isExemptDistraction
 * looks only at its own toggle. Each call queries ApolloClient again; nothing is cached here.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.apollo.sdk.ApolloClient;
import com.didichuxing.apollo.sdk.ApolloExperiment;
import com.didichuxing.apollo.sdk.ExperimentParams;
import com.didichuxing.tracklib.appcontext.TrackerConstants.ApolloKeys;

/**
 * apollo 相关配置
 */
public class ApolloConfig {

    private ApolloConfig() {}

    /**
     * True only when the experiment exists and allow() returns true.
     */
    public static boolean isExemptDistraction() {
        ApolloExperiment apolloExperiment = ApolloClient.getToggle(ApolloKeys.OPEN_EXEMPT_DISTRACTION);
        if (null != apolloExperiment
                && apolloExperiment.allow()) {
            return true;
        }
        return false;
    }

    /**
     * The parameter is read as an int with default 0, and only exactly 1 enables the cache, so 2
     * or -1 also mean off.
     */
    public static boolean isNetworkCacheEnabled() {
        ApolloExperiment apolloExperiment = ApolloClient
                .getToggle(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.allow()) {
            ExperimentParams configMap = apolloExperiment.config();
            if (null != configMap) {
                int value = configMap.getParam(ApolloKeys.NETWORK_CACHE, 0);
                return value == 1;
            }
        }
        return false;
    }

    public static boolean isLogEnabled() {
        ApolloExperiment apolloExperiment = ApolloClient
                .getToggle(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.allow()) {
            ExperimentParams configMap = apolloExperiment.config();
            if (null != configMap) {
                int value = configMap.getParam(ApolloKeys.LOG_ENABLE, 0);
                return value == 1;
            }
        }
        return false;
    }

    /**
     * 0.001f is returned on every fallback path and is also the default for an absent
     * HEART_BEAT_LIMIT key, so callers cannot tell a configured 0.001 from a missing one.
     */
    public static float getHeartBeatLimit() {
        ApolloExperiment apolloExperiment = ApolloClient
                .getToggle(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.allow()) {
            ExperimentParams configMap = apolloExperiment.config();
            if (null != configMap) {
                return configMap.getParam(ApolloKeys.HEART_BEAT_LIMIT, 0.001f);
            }
        }
        return 0.001f;
    }

    /**
     * Same pattern, with 0.05f as the single fallback value.
     */
    public static float getCommonLimit() {
        ApolloExperiment apolloExperiment = ApolloClient
                .getToggle(ApolloKeys.CONFIG_LIMIT_MAP);
        if (null != apolloExperiment && apolloExperiment.allow()) {
            ExperimentParams configMap = apolloExperiment.config();
            if (null != configMap) {
                return configMap.getParam(ApolloKeys.COMMON_LIMIT, 0.05f);
            }
        }
        return 0.05f;
    }

}
