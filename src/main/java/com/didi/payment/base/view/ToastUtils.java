/*
 * Shows toasts through ToastHelper and picks the duration from the message length. show uses the
 * info style and showLong uses the error style; both still choose long or short by length.
 */
package com.didi.payment.base.view;

import android.content.Context;

import com.didi.sdk.util.ToastHelper;

public class ToastUtils {
    public static void show(Context context, int params) {
        show(context, context.getString(params));
    }

    public static void show(Context context, String params) {
        // Only messages longer than 20 characters get the long duration, so a 20-character message
        // stays short. A null string throws NullPointerException here.
        if (params.length() > 20) {
            ToastHelper.showLongInfo(context, params);
        } else {
            ToastHelper.showShortInfo(context, params);
        }
    }

    public static void showLong(Context context, int params) {
        showLong(context, context.getString(params));
    }

    public static void showLong(Context context, String params) {
        if (params.length() > 20) {
            ToastHelper.showLongError(context, params);
        } else {
            ToastHelper.showShortError(context, params);
        }
    }
}
