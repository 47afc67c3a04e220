/*
 * Declares the dialog service and its plain data holders: a title, content and a list of buttons,
 * each with text, a highlight flag and a type code.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.List;

public interface DialogServiceProvider {

    void showCommonDialog(Context context, DialogInfo info);

    final class DialogInfo {
        public String title;
        public String content;
        public List<DialogButtonInfo> button;

        public static final class DialogButtonInfo {
            public String text;
            public boolean is_highlight;
            public int type;
        }
    }
}
