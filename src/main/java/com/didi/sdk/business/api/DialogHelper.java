/*
 * Builds and shows a platform AlertDialog from a DialogInfo, with its title, message and at most
 * one positive and one negative button.
 */
package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogHelper implements DialogServiceProvider {

    private static final DialogHelper INSTANCE = new DialogHelper();

    public static DialogHelper instance() {
        return INSTANCE;
    }

    /**
     * Any button closes the dialog; the highlighted one is the positive button.
     */
    @Override
    public void showCommonDialog(Context context, DialogInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(info.title).setMessage(info.content);
        // A null button list shows a dialog with no buttons.
        if (info.button != null) {
            for (DialogInfo.DialogButtonInfo b : info.button) {
                // AlertDialog keeps one positive and one negative slot, so when several buttons
                // share a highlight state the last one wins; the button type is never read.
                if (b.is_highlight) {
                    builder.setPositiveButton(b.text, null);
                } else {
                    builder.setNegativeButton(b.text, null);
                }
            }
        }
        // Needs the main thread and a context that can host a window; an application context
        // cannot show this dialog.
        builder.show();
    }
}
