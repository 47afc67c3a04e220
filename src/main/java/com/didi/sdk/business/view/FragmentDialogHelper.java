/*
 * Stateless singleton that shows a DialogFragment under a tag built from its class name and an id.
 */
package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentDialogHelper {

    private static final FragmentDialogHelper INSTANCE = new FragmentDialogHelper();

    public static FragmentDialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the dialog under a tag made of its class name and the given id.
     */
    public void show(FragmentManager manager, DialogFragment dialog, int id) {
        // Example: id 3 on a dialog of class a.B gives the tag a.B#3, so dialogs of the same class
        // differ by id.
        dialog.show(manager, dialog.getClass().getName() + "#" + id);
    }
}
