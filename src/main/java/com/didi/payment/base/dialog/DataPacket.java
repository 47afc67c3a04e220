/*
 * Pairs a name with a byte array as the result passed to ResultCallback.onResult. The empty
 * constructor leaves both fields null, and getBytes returns the stored array reference itself.
 */
package com.didi.payment.base.dialog;

public class DataPacket {

    private String name;

    private byte[] bytes;

    public DataPacket(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    public DataPacket() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
