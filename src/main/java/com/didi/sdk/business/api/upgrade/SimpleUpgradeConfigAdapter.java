/*
 * Subclasses supply the host, and instances are stored by UpgradeConfigProvider and
 * UpgradeManager.
 */
package com.didi.sdk.business.api.upgrade;

/**
 * The upgrade check's settings; subclasses name the host it asks.
 */
public abstract class SimpleUpgradeConfigAdapter {
    public abstract String getHost();
}
