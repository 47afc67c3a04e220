// Stand-in for the apollo toggle SDK: a toggle as the experiment API reads it.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class ApolloExperiment extends twohundredeightnryjz {

    public ApolloExperiment(String name, boolean allow, Map<String, Object> params, String group) {
        super(name, allow, params, group);
    }

    public boolean isAllowed() {
        return twohundredeightusyscuqhs();
    }

    public boolean allow() {
        return isAllowed();
    }

    public boolean isEnable() {
        return isAllowed();
    }

    public boolean isEnabled() {
        return isAllowed();
    }

    public boolean isHit() {
        return isAllowed();
    }

    public boolean isAvailable() {
        return isAllowed();
    }

    public twohundredeightcgxpmo getParams() {
        return config();
    }

    public twohundredeightcgxpmo getConfig() {
        return config();
    }

    public twohundredeightcgxpmo getConfigMap() {
        return config();
    }
}
