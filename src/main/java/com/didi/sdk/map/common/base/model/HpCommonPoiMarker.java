/*
 * The constructor builds a CommonPoiSelectMarkerView and adds a marker at the given position to
 * the map. startAnimation plays that view's bounce and passes the listener through.
 */
package com.didi.sdk.map.common.base.model;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;

/**
 * 首页常用 poi 的选点图标
 */
public class HpCommonPoiMarker {
    private final CommonPoiSelectMarkerView markerView;

    public HpCommonPoiMarker(Context context, Map map, LatLng position) {
        markerView = new CommonPoiSelectMarkerView(context);
        map.addMarker(position);
    }

    public void startAnimation(CommonPoiSelectMarkerView.OnAnimationEndListener listener) {
        markerView.startAnimation(listener);
    }
}
