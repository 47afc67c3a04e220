/*
 * Interface that declares no methods, so implementing it requires nothing.
 */
package com.didi.sdk.dpush;

public interface DpushListener {
}
