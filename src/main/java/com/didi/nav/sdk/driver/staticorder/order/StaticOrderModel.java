/*
 * Order model for the static order screen that adds no behaviour of its own and passes its
 * navigation adapter straight to OrderModel.
 */
package com.didi.nav.sdk.driver.staticorder.order;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.order.OrderModel;

public class StaticOrderModel extends OrderModel implements StaticOrderContract.Model {

    public StaticOrderModel(NavigationAdapter adapter) {
        super(adapter);
    }
}
