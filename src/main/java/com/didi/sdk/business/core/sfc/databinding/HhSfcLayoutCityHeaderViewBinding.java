package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.sfc.R;

public final class HhSfcLayoutCityHeaderViewBinding {
    private final TextView rootView;
    public final TextView title;

    private HhSfcLayoutCityHeaderViewBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static HhSfcLayoutCityHeaderViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcLayoutCityHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_sfc_layout_city_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcLayoutCityHeaderViewBinding bind(View rootView) {
        TextView title = (TextView) rootView;
        return new HhSfcLayoutCityHeaderViewBinding(title, title);
    }
}
