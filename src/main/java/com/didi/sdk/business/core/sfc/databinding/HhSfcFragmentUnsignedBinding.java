package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HhSfcFragmentUnsignedBinding {
    private final FrameLayout rootView;
    public final ImageView agreeCheck;
    public final ImageView bannerView;
    public final TextView btnSign;
    public final NetImageView nivImg;
    public final ScrollView scrollView;
    public final TextView tvAgreement;

    private HhSfcFragmentUnsignedBinding(FrameLayout rootView, ImageView agreeCheck, ImageView bannerView,
            TextView btnSign, NetImageView nivImg, ScrollView scrollView, TextView tvAgreement) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
        this.bannerView = bannerView;
        this.btnSign = btnSign;
        this.nivImg = nivImg;
        this.scrollView = scrollView;
        this.tvAgreement = tvAgreement;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcFragmentUnsignedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HhSfcFragmentUnsignedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_sfc_fragment_unsigned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhSfcFragmentUnsignedBinding bind(View rootView) {
        return new HhSfcFragmentUnsignedBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.agree_check), rootView.findViewById(R.id.banner_view),
                rootView.findViewById(R.id.btn_sign), rootView.findViewById(R.id.niv_img),
                rootView.findViewById(R.id.scroll_view), rootView.findViewById(R.id.tv_agreement));
    }
}
