/*
 * Contract that DialogManager calls to show a dialog for a string argument and to register a
 * callback.
 */
package com.didi.payment.base.dialog;

import android.content.Context;

public interface DialogService {

    void show(Context context, String params, ResultCallback callback);

    void register(ResultCallback params);

}
