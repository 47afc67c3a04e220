/*
 * Both answers query the toggle on every call, so they follow remote changes without caching.
 */
package com.didi.tools.jvmti.config.remote

import com.didichuxing.apollo.sdk.ApolloClient

/**
 * JVMTI switches from the toggle server: the toggle turns the agent on, its block_list parameter
 * names devices (comma separated) that must not run it.
 */
object RemoteConfig {
    private const val TOGGLE = "jvmti_remote_config"
    private const val BLOCK_LIST_KEY = "block_list"

    fun isEnabled(): Boolean = ApolloClient.getToggle(TOGGLE).isAllowed

    /**
     * For example, " a, b,,c " gives [a, b, c], and a missing parameter yields an empty list.
     */
    fun getBlockList(): List<String> =
        ApolloClient.getToggle(TOGGLE).params.getParam(BLOCK_LIST_KEY, "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
