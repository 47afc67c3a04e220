/*
 * Forwards dialog requests to a DialogService that is looked up once from ServiceFactory when the
 * single instance is created. The show and register methods pass their arguments straight through.
 */
package com.didi.payment.base.dialog;

import android.content.Context;

import com.didi.payment.base.service.ServiceFactory;

public class DialogManager {

    private DialogService service;

    private DialogManager() {
        service = ServiceFactory.getInstance().getService(DialogService.class);
    }

    public static DialogManager getInstance() {
        return Holder.instance;
    }

    /**
     * The holder class is initialized only when getInstance first reads it, so the service lookup
     * is deferred until then and the JVM runs it once.
     */
    private static class Holder {
        private static final DialogManager instance = new DialogManager();
    }

    /**
     * If ServiceFactory returned no service, this does nothing and the callback is never invoked.
     */
    public void show(Context context, String object, ResultCallback callback) {
        if (service != null) {
            service.show(context, object, callback);
        }
    }

    public void register(ResultCallback params) {
        if (service != null) {
            service.register(params);
        }
    }
}
