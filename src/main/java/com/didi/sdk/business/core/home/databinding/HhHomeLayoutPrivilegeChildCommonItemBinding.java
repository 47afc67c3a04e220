/*
 * A view binding for the privilege item layout. inflate creates the layout and then binds it. bind
 * looks up the desc, tag and title text views under a LinearLayout root and keeps them as fields.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.home.R;

public final class HhHomeLayoutPrivilegeChildCommonItemBinding {

    private final LinearLayout rootView;

    public final TextView desc;

    public final TextView tag;

    public final TextView title;

    private HhHomeLayoutPrivilegeChildCommonItemBinding(LinearLayout rootView, TextView desc, TextView tag, TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.tag = tag;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added afterwards, so the returned
        // root is the item itself rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HhHomeLayoutPrivilegeChildCommonItemBinding bind(View rootView) {
        // The cast fails if the root is not a LinearLayout, and a missing id gives a null field
        // instead of an error.
        return new HhHomeLayoutPrivilegeChildCommonItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.desc), rootView.findViewById(R.id.tag), rootView.findViewById(R.id.title));
    }
}
