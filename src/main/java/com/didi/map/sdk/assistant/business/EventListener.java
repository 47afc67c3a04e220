/*
 * Single no-argument callback, so it can be a lambda target.
 */
package com.didi.map.sdk.assistant.business;

public interface EventListener {

    void onTrigger();

}
