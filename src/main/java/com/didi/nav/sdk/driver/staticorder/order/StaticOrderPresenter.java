/*
 * Order presenter for the static order screen that keeps the OrderPresenter behaviour, narrows the
 * stored view to the static order view type and uses that view as its initial state.
 */
package com.didi.nav.sdk.driver.staticorder.order;

import com.didi.nav.sdk.base.BaseModel;
import com.didi.nav.sdk.driver.order.order.OrderContract;
import com.didi.nav.sdk.driver.order.order.OrderPresenter;

public class StaticOrderPresenter extends OrderPresenter implements StaticOrderContract.Presenter {

    @Override
    protected Object createInitialState() {
        return this.getView();
    }

    public StaticOrderPresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void attachView(OrderContract.View appView) {
        super.attachView(appView);
    }

    /**
     * The cast throws ClassCastException if the attached view does not implement
     * StaticOrderContract.View.
     */
    protected StaticOrderContract.View getView() {
        return (StaticOrderContract.View) view;
    }

    @Override
    public BaseModel getModel() {
        return model;
    }
}
