/*
 * Order model that keeps the NavigationAdapter given at construction; subclasses reach it through
 * the protected final field.
 */
package com.didi.nav.sdk.driver.order.order;

import com.didi.nav.sdk.base.BaseModel;
import com.didi.nav.sdk.common.NavigationAdapter;

public class OrderModel extends BaseModel {

    protected final NavigationAdapter adapter;

    public OrderModel(NavigationAdapter adapter) {
        this.adapter = adapter;
    }
}
