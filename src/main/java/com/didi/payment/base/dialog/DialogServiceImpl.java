/*
 * show opens a two-button dialog through DialogHelper, and each button goes through deliver, which
 * picks the callback and packs the result. The registered callback is one shared slot that each
 * later register call replaces.
 */
package com.didi.payment.base.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.view.DialogHelper;

import java.nio.charset.StandardCharsets;

/**
 * Asks the user to confirm the given text; the answer, "confirm" or "cancel", goes back as a
 * DataPacket carrying the text, to the caller's callback or else to the registered one.
 */
public class DialogServiceImpl implements DialogService {

    private ResultCallback registered;

    @Override
    public void show(Context context, final String params, final ResultCallback callback) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException before any
        // dialog appears.
        DialogHelper.showDialog((FragmentActivity) context, params, new DialogHelper.DualCallback() {
            @Override
            public void onCancel() {
                deliver("cancel", params, callback);
            }

            @Override
            public void onPositive() {
                deliver("confirm", params, callback);
            }
        });
    }

    @Override
    public void register(ResultCallback params) {
        registered = params;
    }

    private void deliver(String name, String params, ResultCallback callback) {
        // A per-call callback wins over the registered one; with neither, the answer is dropped.
        ResultCallback target = callback != null ? callback : registered;
        if (target != null) {
            // params must not be null here because it is encoded to UTF-8 bytes; for example "ok"
            // becomes the two bytes 0x6F 0x6B.
            target.onResult(new DataPacket(name, params.getBytes(StandardCharsets.UTF_8)));
        }
    }
}
