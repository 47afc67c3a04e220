// Stand-in for the map renderer's camera change; a NaN zoom keeps the current one.
package com.didi.common.map.model;

public class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
