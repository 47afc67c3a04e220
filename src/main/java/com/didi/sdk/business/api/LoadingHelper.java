package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * One loading indicator at a time, shown over the activity that asked for it.
 */
public final class LoadingHelper {

    private static final LoadingHelper INSTANCE = new LoadingHelper();

    private Dialog mDialog;

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    public void showLoading(Activity activity) {
        if (activity == null) {
            return;
        }
        hideLoading();
        mDialog = new Dialog(activity);
        mDialog.setContentView(new ProgressBar(activity));
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void hideLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void dismiss() {
        hideLoading();
    }
}
