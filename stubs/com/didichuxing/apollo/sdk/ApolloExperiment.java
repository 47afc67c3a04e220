// Stand-in for the apollo toggle SDK: one toggle, allowed or not, with its parameters.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class ApolloExperiment implements IToggle {
    private final boolean mAllow;
    private final ExperimentParams mParams;

    public ApolloExperiment(boolean allow, Map<String, Object> params, String group) {
        mAllow = allow;
        mParams = new ExperimentParams(params, group);
    }

    @Override
    public boolean allow() {
        return mAllow;
    }

    public boolean isAllowed() {
        return allow();
    }

    public boolean isEnable() {
        return allow();
    }

    public boolean isEnabled() {
        return allow();
    }

    public boolean isHit() {
        return allow();
    }

    public boolean isAvailable() {
        return allow();
    }

    @Override
    public ExperimentParams config() {
        return mParams;
    }

    public ExperimentParams getParams() {
        return config();
    }

    public ExperimentParams getConfig() {
        return config();
    }

    public ExperimentParams getConfigMap() {
        return config();
    }
}
