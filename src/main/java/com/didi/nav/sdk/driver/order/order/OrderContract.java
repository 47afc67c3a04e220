/*
 * Pairs the order presenter and view; attachView is the only call a presenter must support.
 */
package com.didi.nav.sdk.driver.order.order;

public interface OrderContract {
    interface Presenter {
        void attachView(View view);
    }

    interface View {
    }
}
