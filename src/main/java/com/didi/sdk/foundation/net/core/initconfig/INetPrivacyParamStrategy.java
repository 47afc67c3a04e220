package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Map;

/**
 * Rules for the parameters and headers a request to a URL may carry.
 */
public interface INetPrivacyParamStrategy {
    boolean hasPrivacyParamConfig(String url);

    boolean hasPrivacyHeaderConfig(String url);

    boolean shouldRemovePrivacyHeader(String headerKey, String url);

    boolean shouldRemovePrivacyParam(String paramKey, String url);

    Map<String, Object> getAddHeaderParam(String url);

    Map<String, Object> getAddPrivacyParam(String url);
}
