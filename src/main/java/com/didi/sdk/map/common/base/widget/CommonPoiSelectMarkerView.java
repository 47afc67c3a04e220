/*
 * Image view that shows the select marker, can bounce once on demand, and tells a listener when it
 * is done.
 */
package com.didi.sdk.map.common.base.widget;

import android.content.Context;
import android.widget.ImageView;

import com.peltelin.driver.R;

/**
 * 选点图标，选中时弹跳一次
 */
public class CommonPoiSelectMarkerView extends ImageView {

    public CommonPoiSelectMarkerView(Context context) {
        super(context);
        setImageResource(R.drawable.common_poi_select_marker);
    }

    public void startAnimation(final OnAnimationEndListener listener) {
        // Rises 10 dp in 150 ms; at density 3 that is -30 px.
        animate().translationY(-getResources().getDisplayMetrics().density * 10).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Snaps back at once, so the bounce is one lift and an instant drop. The listener
                // may be null.
                setTranslationY(0);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }).start();
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
