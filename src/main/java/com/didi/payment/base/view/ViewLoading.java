/*
 * Shows and hides the Loading library's indicator over a given View, or over a view found by id in
 * an Activity. Each View overload returns without showing anything when the view or its context is
 * null. The Activity overloads look up the view and delegate, so an id that findViewById cannot
 * resolve also ends in that early return. Hiding is either global or for one owner view.
 */
package com.didi.payment.base.view;

import android.app.Activity;
import android.view.View;

import com.didi.global.loading.Loading;
import com.didi.global.loading.LoadingConfig;
import com.didi.global.loading.LoadingRenderType;

public class ViewLoading {

    public static void show(View owner) {
        if (owner == null || owner.getContext() == null) {
            return;
        }

        Loading.make(owner.getContext(), owner).show();
    }

    public static void show(View owner, int loadingTime) {
        if (owner == null || owner.getContext() == null) {
            return;
        }

        // Uses the animation render type and passes loadingTime to Loading unchanged.
        Loading.make(owner.getContext(), LoadingRenderType.ANIMATION, owner, loadingTime).show();
    }

    public static void show(View owner, boolean cancelable) {
        if (owner == null || owner.getContext() == null) {
            return;
        }

        Loading.make(owner.getContext(), LoadingRenderType.ANIMATION, owner, cancelable).show();
    }

    public static void show(View owner, LoadingConfig param) {
        // A null config is rejected as well, so Loading.make never receives one.
        if (owner == null || owner.getContext() == null || param == null) {
            return;
        }
        Loading.make(owner.getContext(), owner, param).show();
    }

    public static void show(Activity owner, int viewId) {
        if (owner == null) {
            return;
        }
        show(owner.findViewById(viewId));
    }

    public static void show(Activity owner, int viewId, int loadingTime) {
        if (owner == null) {
            return;
        }
        show(owner.findViewById(viewId), loadingTime);
    }

    public static void show(Activity owner, int viewId, boolean cancelable) {
        if (owner == null) {
            return;
        }
        show(owner.findViewById(viewId), cancelable);
    }

    public static void show(Activity owner, int viewId, LoadingConfig param) {
        if (owner == null) {
            return;
        }
        show(owner.findViewById(viewId), param);
    }

    /**
     * Calls the no-argument Loading.hide, unlike hide(View), which targets a single owner.
     */
    public static void hide() {
        Loading.hide();
    }

    public static void hide(View owner) {
        Loading.hide(owner);
    }
}
