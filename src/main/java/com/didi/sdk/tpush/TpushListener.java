/*
 * Empty interface with no methods; implementers only carry the type.
 */
package com.didi.sdk.tpush;

public interface TpushListener {
}
