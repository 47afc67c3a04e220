/*
 * Shows a short toast from a string resource, resolved and shown with the context from
 * AppContextHolder.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.util.ToastHelper;

import appcontext.AppContextHolder;

public final class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showToast(int resId) {
        ToastHelper.showShortInfo(AppContextHolder.getContext(), AppContextHolder.getContext().getString(resId));
    }
}
