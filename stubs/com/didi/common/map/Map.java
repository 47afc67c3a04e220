// Stand-in for the map renderer's map object: keeps the camera and the markers, draws nothing.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class Map {
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 15);
    private final List<Marker> markers = new ArrayList<>();

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom);
    }

    /** Nothing is drawn, so the camera reaches the target at once. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
    }

    /** Camera moves finish at once: there is never an animation to stop. */
    public void stopAnimation() {
    }

    public Marker addMarker(LatLng position) {
        Marker marker = new Marker(this, position);
        markers.add(marker);
        return marker;
    }

    public void remove(Marker marker) {
        markers.remove(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public interface CancelableCallback {
    }
}
