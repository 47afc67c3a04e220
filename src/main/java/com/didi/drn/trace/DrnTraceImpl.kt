/*
 * Implements ITrace by reading experiment and toggle values from the experiment client and passing
 * events on to the tracking SDK. Each experiment getter falls back to the caller's default when no
 * experiment is returned or it is not hit.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.ApolloClient
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

class DrnTraceImpl : ITrace {

    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int {
        val experiment = ApolloClient.getExperiment(toggleKey)
        if (experiment != null && experiment.isHit) {
            // On a hit, the value for paramKey is read from the experiment's config, with the
            // default handed to that lookup.
            return experiment.config.getParam(paramKey, defaultExperimentValue)
        }
        return defaultExperimentValue
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        val experiment = ApolloClient.getExperiment(toggleKey)
        if (experiment != null && experiment.isHit) {
            return experiment.config.getParam(paramKey, defaultExperimentValue)
        }
        return defaultExperimentValue
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        val toggle = ApolloClient.getToggle(key, defaultStatus)
        // Only the hit flag is returned; defaultStatus is passed to the toggle lookup, not applied
        // here.
        return  toggle.isHit
    }

    override fun hitGroup(toggleKey: String): String {
        val experiment = ApolloClient.getExperiment(toggleKey)
        if (experiment != null && experiment.isHit && experiment.config != null) {
            return experiment.config.hitGroup
        }
        // An empty string means no hit group, including when the experiment lacks a config.
        return ""
    }

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }
}
