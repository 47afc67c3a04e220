// Stand-in for the apollo toggle SDK: reads the one toggle store that ToggleService fills.
package com.didichuxing.apollo.sdk;

import com.didi.sdk.business.api.ToggleService;

public class ApolloClient {

    public static ApolloExperiment getToggle(String name) {
        return ToggleService.getInstance().getToggle(name);
    }

    public static ApolloExperiment getToggle(String name, boolean defaultAllow) {
        return ToggleService.getInstance().getToggle(name, defaultAllow);
    }

    /** Null when the toggle server sent no toggle of that name. */
    public static ApolloExperiment getExperiment(String name) {
        return ToggleService.getInstance().findToggle(name);
    }
}
