/*
 * An empty marker interface in the push package that declares no methods.
 */
package com.didi.sdk.business.api.push;

public interface ListenerEvent {
}
