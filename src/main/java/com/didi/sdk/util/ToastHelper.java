/*
 * Shows short or long toasts; the error variants call the info variants, so errors look identical
 * to info messages.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    /**
     * Toast needs a thread with a Looper, normally the main thread.
     */
    public static void showShortInfo(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongInfo(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortError(Context context, String msg) {
        showShortInfo(context, msg);
    }

    public static void showLongError(Context context, String msg) {
        showLongInfo(context, msg);
    }
}
