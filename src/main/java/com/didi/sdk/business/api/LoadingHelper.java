/*
 * Keeps at most one loading indicator on screen by remembering the content view it was shown over.
 * hideLoading and dismiss both remove the indicator and forget that view, so a second hide call
 * does nothing.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.view.View;

import com.didi.global.loading.Loading;

/**
 * One loading indicator at a time, shown over the activity that asked for it.
 */
public final class LoadingHelper {

    private static final LoadingHelper INSTANCE = new LoadingHelper();

    private View mOwner;

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    public void showLoading(Activity activity) {
        // A null activity leaves any current indicator in place.
        if (activity == null) {
            return;
        }
        hideLoading();
        mOwner = activity.findViewById(android.R.id.content);
        Loading.make(activity, mOwner).show();
    }

    public void hideLoading() {
        if (mOwner != null) {
            Loading.hide(mOwner);
            mOwner = null;
        }
    }

    public void dismiss() {
        hideLoading();
    }
}
