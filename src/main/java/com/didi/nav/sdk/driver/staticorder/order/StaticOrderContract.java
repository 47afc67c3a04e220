/*
 * Declares the static order screen's presenter, view and model roles; only View carries members,
 * all inherited from OrderContract.View.
 */
package com.didi.nav.sdk.driver.staticorder.order;

import com.didi.nav.sdk.driver.order.order.OrderContract;

public interface StaticOrderContract {
    interface Presenter {
    }

    interface View extends OrderContract.View {
    }

    interface Model {
    }
}
