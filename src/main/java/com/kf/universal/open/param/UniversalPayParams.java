/*
 * A serializable set of public pay-page fields; unset ints stay 0, the boolean false and the
 * strings null.
 */
package com.kf.universal.open.param;

import java.io.Serializable;

/**
 * 支付页入参
 */
public class UniversalPayParams implements Serializable {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
