/*
 * Turns a map vendor into the code and coordinate-system strings used elsewhere, computes map
 * padding from the screen height, and measures the distance between two points. All methods are
 * stateless static helpers.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.util.SystemUtil;

public class MapUtils {
    public static String getVendorCode(MapVendor mapVendor) {
        // Switching on a null vendor throws NullPointerException, and vendors not listed here
        // return an empty string.
        switch (mapVendor) {
            case TENCENT:
                return "tmap";
            case GOOGLE:
                return "gmap";
            case AMAP:
                return "amap";
            case DIDI:
                return "dmap";
            default:
                return "";
        }
    }

    public static String getCoordinateType(MapVendor mapVendor) {
        // Only GOOGLE gets WGS84; every other vendor, and null, gets GCJ-02.
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    /**
     * 算出整个地图显示的padding：底部留出屏幕高度的0.22，没有context时底部留200
     */
    public static Padding getMapPadding(Context context) {
        Padding padding = null;
        if (context == null) {
            padding = new Padding(0, 0, 0, 200);
        } else {
            // The context is only checked for null, and the height itself comes from SystemUtil.
            // Example: a 2000 px screen gives (int)(2000 * 0.22) = 440.
            padding = new Padding(0, 0, 0, (int) (SystemUtil.getScreenHeight() * 0.22));
        }
        return padding;
    }

    public static double calculateDistance(LatLng left, LatLng right) {
        float[] results = new float[1];
        // distanceBetween writes the distance in meters into results[0], and the float is widened
        // to double on return.
        Location.distanceBetween(left.latitude, left.longitude, right.latitude, right.longitude, results);
        return results[0];
    }
}
