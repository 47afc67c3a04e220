/*
 * Single-method callback handed a WebPage; implementations decide what to do with it.
 */
package com.kf.universal.base.jsbridge.callback;

import com.kf.universal.base.web.WebPage;

public interface BridgeInjector {
    void inject(WebPage page);
}
