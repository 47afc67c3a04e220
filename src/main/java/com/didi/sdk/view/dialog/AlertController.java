/*
 * Maps each dialog icon choice to its drawable resource; AlertDialogFragment reads iconRes
 * directly from the same package.
 */
package com.didi.sdk.view.dialog;

import com.peltelin.driver.R;

public class AlertController {

    public enum IconType {
        INFO(R.drawable.dialog_icon_info),
        WHITECORRECT(R.drawable.dialog_icon_correct);

        final int iconRes;

        IconType(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
