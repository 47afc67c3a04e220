/*
 * Receives the DataPacket that a dialog service reports as its result.
 */
package com.didi.payment.base.dialog;

public interface ResultCallback {

    void onResult(DataPacket dataPacket);
}
