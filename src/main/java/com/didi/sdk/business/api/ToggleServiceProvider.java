/*
 * Declares two callback shapes: one receives an IToggle when a toggle changes, the other an
 * ApolloExperiment when an experiment changes.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public interface ToggleServiceProvider {

    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    interface OnExperimentChangedListener {
        void onExperimentChanged(ApolloExperiment experiment);
    }
}
