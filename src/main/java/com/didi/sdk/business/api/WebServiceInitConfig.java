/*
 * Two service getters typed as Object, so callers cast the results themselves.
 */
package com.didi.sdk.business.api;

/**
 * The services the web container offers to its pages.
 */
public interface WebServiceInitConfig {
    Object getModeSettingService();

    Object getOnlineService();
}
