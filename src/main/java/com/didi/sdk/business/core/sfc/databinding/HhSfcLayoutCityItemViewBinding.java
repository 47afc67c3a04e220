package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.sfc.R;

public final class HhSfcLayoutCityItemViewBinding {
    private final TextView rootView;
    public final TextView title;

    private HhSfcLayoutCityItemViewBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static HhSfcLayoutCityItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcLayoutCityItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_sfc_layout_city_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutCityItemViewBinding bind(View rootView) {
        TextView title = (TextView) rootView;
        return new HhSfcLayoutCityItemViewBinding(title, title);
    }
}
