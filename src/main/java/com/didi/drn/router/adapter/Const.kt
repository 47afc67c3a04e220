/*
 * Collects the shared string constants for routing: the scheme, host and path that form a router
 * address, the parameter key names, and the fully qualified name of the container activity class.
 */
package com.didi.drn.router.adapter

object Const {
    const val SCHEME = "drn"

    const val DEV_KEY = "dev"
    const val ROUTER_HOST = "router"
    const val PAGE_PATH = "/page"

    const val URLS_PARAM = "drnURLs"
    const val URL_PARAM = "drnUrl"
    const val PAGE_PARAM = "drnPage"
    const val BUNDLE_PARAM = "drnBundle"
    const val DELEGATE_PARAM = "drnDelegate"
    const val INSTANCE_CONFIG_PARAM = "DRN_INSTANCE_CONFIG"
    const val CONTAINER_DELEGATE_PARAM = "DRN_CONTAINER_DELEGATE"
    const val IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"

    // container activity path
    const val CONTAINER_ACTIVITY = "com.didi.drn.container.DRNActivity"
}
