package com.didi.nav.sdk.common;

/**
 * Bridge from the order page to the navigation engine that a model works through.
 */
public interface NavigationAdapter {
}
