// Stand-in for the DRN React Native host: the tracing hooks the app hands to it.
package com.facebook.drn.api

interface ITrace {
    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int
    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String
    fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean
    fun hitGroup(toggleKey: String): String
    fun trace(eventId: String, attrs: Map<String, Any?>)
}
