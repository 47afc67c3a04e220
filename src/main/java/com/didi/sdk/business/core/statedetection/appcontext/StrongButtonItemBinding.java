/*
 * Inflates the strong_button_item layout and holds its root LinearLayout along with its title,
 * content and button TextViews.
 */
package com.didi.sdk.business.core.statedetection.appcontext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.statedetection.R;

public final class StrongButtonItemBinding {

    private final LinearLayout rootView;

    public final TextView buttonView;

    public final TextView contentView;

    public final TextView titleView;

    private StrongButtonItemBinding(LinearLayout rootView, TextView buttonView, TextView contentView, TextView titleView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StrongButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated item, rather than the parent that inflate
        // returns when attaching. The view is then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.strong_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StrongButtonItemBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws. An id absent from the layout leaves
        // its field null.
        return new StrongButtonItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.button_view),
                rootView.findViewById(R.id.content_view), rootView.findViewById(R.id.title_view));
    }
}
