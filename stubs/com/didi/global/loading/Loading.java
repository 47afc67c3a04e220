// Stand-in for the global loading SDK: a spinner laid over the owner view until it is hidden.
package com.didi.global.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class Loading {
    private static final List<Loading> SHOWN = new ArrayList<>();
    private final View owner;
    private final ProgressBar spinner;
    private final LoadingConfig config;

    private Loading(Context context, View owner, LoadingConfig config) {
        this.owner = owner;
        this.config = config;
        spinner = new ProgressBar(context);
    }

    public static Loading make(Context context, View owner) {
        return make(context, owner, new LoadingConfig());
    }

    public static Loading make(Context context, LoadingRenderType type, View owner, int loadingTime) {
        LoadingConfig config = new LoadingConfig();
        config.loadingTime = loadingTime;
        return make(context, owner, config);
    }

    public static Loading make(Context context, LoadingRenderType type, View owner, boolean cancelable) {
        LoadingConfig config = new LoadingConfig();
        config.cancelable = cancelable;
        return make(context, owner, config);
    }

    public static Loading make(Context context, View owner, LoadingConfig config) {
        return new Loading(context, owner, config);
    }

    public void show() {
        ViewGroup parent = owner instanceof ViewGroup ? (ViewGroup) owner : (ViewGroup) owner.getParent();
        parent.addView(spinner);
        SHOWN.add(this);
        if (config.cancelable) {
            spinner.setOnClickListener(v -> dismiss());
        }
        if (config.loadingTime > 0) {
            spinner.postDelayed(this::dismiss, config.loadingTime);
        }
    }

    private void dismiss() {
        if (spinner.getParent() != null) {
            ((ViewGroup) spinner.getParent()).removeView(spinner);
        }
        SHOWN.remove(this);
    }

    public static void hide() {
        for (Loading loading : new ArrayList<>(SHOWN)) {
            loading.dismiss();
        }
    }

    public static void hide(View owner) {
        for (Loading loading : new ArrayList<>(SHOWN)) {
            if (loading.owner == owner) {
                loading.dismiss();
            }
        }
    }
}
