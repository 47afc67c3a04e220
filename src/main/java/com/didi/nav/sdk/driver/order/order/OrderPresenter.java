/*
 * Base order presenter that keeps its model for life and, on each attachView, stores the view and
 * then asks the subclass for fresh state, so state stays null before the first attach.
 */
package com.didi.nav.sdk.driver.order.order;

import com.didi.nav.sdk.base.BaseModel;

public abstract class OrderPresenter implements OrderContract.Presenter {

    protected final BaseModel model;
    protected OrderContract.View view;
    protected Object state;

    public OrderPresenter(BaseModel model) {
        this.model = model;
    }

    /**
     * Builds the presenter's state once a view is attached.
     */
    protected abstract Object createInitialState();

    @Override
    public void attachView(OrderContract.View view) {
        this.view = view;
        // Runs after the view is set, so createInitialState may read view; each new attach
        // replaces the earlier state.
        state = createInitialState();
    }

    public BaseModel getModel() {
        return model;
    }
}
