/*
 * An enum singleton holding the pay params in a volatile field; get returns null until set, and
 * each set replaces them.
 */
package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * 当前支付页的参数，埋点时带上订单信息
 */
public enum PayParamsHolder {
    INSTANCE;

    private volatile UniversalPayParams params;

    public UniversalPayParams get() {
        return params;
    }

    public void set(UniversalPayParams payParams) {
        params = payParams;
    }
}
